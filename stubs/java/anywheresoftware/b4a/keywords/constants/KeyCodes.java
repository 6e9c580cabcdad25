// Stand-in for the app runtime's KeyCodes constants (android.view.KeyEvent codes), written from its callers.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
	public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}

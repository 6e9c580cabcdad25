// Stand-in for the app runtime's B4AActivity: what the runtime asks of the app's activities, written from its callers.
package anywheresoftware.b4a;

public interface B4AActivity {
	/** Adds an options-menu item (shown by the activity's onCreateOptionsMenu). */
	void addMenuItem(B4AMenuItem item);
}

// Stand-in for the app runtime's Common keywords (waits, sub calls, activities, toasts, units, formatting, constants), written from its callers.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.widget.Toast;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.io.InputStream;
import java.util.Locale;
import java.util.Random;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static float Density = (BA.applicationContext != null ? BA.applicationContext.getResources() : Resources.getSystem()).getDisplayMetrics().density;
	public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = null;
	public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;
	public static final anywheresoftware.b4a.keywords.Bit Bit = null;
	public static final anywheresoftware.b4a.keywords.Regex Regex = null;
	public static final Colors Colors = null;
	public static final Typeface Typeface = null;
	public static final Application Application = null;
	public static final File File = null;
	private static final Random random = new Random();

	public static int DipToCurrent(int dip) {
		return (int) (Density * dip);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.getActivityBA().vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.getActivityBA().vg.getHeight() * percent / 100);
	}

	/** Formats with thousands grouping and US digits, e.g. 12500 gives "12,500". */
	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(Locale.US);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		return f.format(number);
	}

	/** A random int from min (included) to max (excluded). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	/**
	 * The format argument is ignored in this stub, so every value goes through ObjectToString,
	 * unlike the runtime's smart strings, where a format such as "1.2" or "date" changes the text
	 * produced.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		return BA.ObjectToString(value);
	}

	public static void LogImpl(String id, String message, int color) {
		BA.LogInfo(message);
	}

	public static B4AException LastException(BA ba) {
		return new B4AException(ba.getLastException());
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Shows a message box on the current activity; its OK button raises msgbox_result(-1) with the dialog as sender. */
	public static Object MsgboxAsync(CharSequence message, CharSequence title, final BA ba) {
		// The OK button gets a null listener here, so in this stub it only closes the box and
		// raises no event, unlike the runtime's MsgboxAsync, which raises Msgbox_Result.
		AlertDialog d = new AlertDialog.Builder(ba.getActivityBA().activity).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show();
		anywheresoftware.b4a.Msgbox.track(d);
		return d;
	}

	/** Starts an activity module (its Class) or an Intent from the current activity. */
	public static void StartActivity(BA ba, Object activity) {
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(BA.applicationContext, (Class<?>) activity);
		BA a = ba.getActivityBA();
		if (a != null && a.activity != null) {
			a.activity.startActivity(i);
		} else {
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BA.applicationContext.startActivity(i);
		}
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ba.waitFor(event, rs, senderFilter);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
		BA.handler.postDelayed(() -> ba.resumeSub(rs, ba, null), ms);
	}

	/** The BA whose subs a component runs: a module class's processBA or a class instance's ba. */
	private static BA componentBA(Object component) throws Exception {
		if (component instanceof Class)
			return (BA) ((Class<?>) component).getField("processBA").get(null);
		if (component instanceof B4AClass)
			return ((B4AClass) component).getBA();
		return null;
	}

	public static boolean SubExists(BA ba, Object component, String sub) throws Exception {
		BA t = componentBA(component);
		return t != null && t.subExists(sub);
	}

	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		return componentBA(component).raiseEvent(component, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) throws Exception {
		return componentBA(component).raiseEvent(component, sub, arg);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) throws java.io.IOException {
		InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(file) : new java.io.FileInputStream(new java.io.File(dir, file));
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.setObject(BitmapFactory.decodeStream(in));
		in.close();
		return b;
	}

	public static class Colors {
		public static final int White = 0xFFFFFFFF, Transparent = 0, Gray = 0xFF888888, DarkGray = 0xFF444444;

		public static int ARGB(int a, int r, int g, int b) {
			return (a << 24) | (r << 16) | (g << 8) | b;
		}
	}

	public static class Typeface {
		public static final android.graphics.Typeface MONOSPACE = android.graphics.Typeface.MONOSPACE;
		public static final int STYLE_BOLD = android.graphics.Typeface.BOLD;

		public static android.graphics.Typeface CreateNew(android.graphics.Typeface typeface, int style) {
			return android.graphics.Typeface.create(typeface, style);
		}
	}

	public static class Application {
		public static String getPackageName() {
			return BA.applicationContext.getPackageName();
		}

		private static PackageInfo info() throws Exception {
			return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0);
		}

		@SuppressWarnings("deprecation")
		public static int getVersionCode() throws Exception {
			return info().versionCode;
		}

		public static String getLabelName() {
			return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()).toString();
		}
	}

	public static class File {
		public static String getDirAssets() {
			return "AssetsDir";
		}
	}
}

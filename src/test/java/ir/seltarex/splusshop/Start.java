package ir.seltarex.splusshop;

import android.app.Activity;
import java.io.File;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start (mvn -q test -Dtest=Start): launches main with the backend stand-in running, runs
 * until idle, prints the app log and the visible texts of each screen it leaves and of the last one,
 * and writes their screenshots (screen-<activity>.png, screen.png for the last).
 */
public class Start extends AppTestBase {
	@Test
	public void start() throws Exception {
		host.onLeave = a -> show(a, "screen-" + a.getClass().getSimpleName() + ".png");
		Activity a = host.launch();
		if (a == null) System.out.println("== no activity left");
		else show(a, "screen.png");
		if (host.toast() != null) System.out.println("== last toast: " + host.toast());
	}

	int logged;

	void show(Activity a, String png) {
		java.util.List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("app");
		for (; logged < log.size(); logged++) System.out.println("log: " + log.get(logged).msg);
		File f = new File(System.getProperty("build.dir", "target"), png);
		System.out.println("== screen of " + a.getClass().getSimpleName() + " (" + f + "):");
		for (String s : host.texts()) System.out.println(s);
		try {
			host.screenshot(f);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}

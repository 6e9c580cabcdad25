package ir.seltarex.splusshop;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.os.Build;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Crash report through the starter service. */
public class CrashReportTest extends AppTestBase {
	@Test
	public void j23ErrorInHomeCreateIsReported() throws Exception {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ir.seltarex.splusshop_preferences", 0);
		// a stored balance that is not a number when home builds its header
		host.onLeave = a -> {
			if (a instanceof main)
				prefs.edit().putString("user_data", prefs.getString("user_data", "").replaceAll("\"balance\":\\d+", "\"balance\":\"abc\"")).commit();
		};
		host.launch();
		String uuid = lib._uuid(null);
		List<String> sent = server.reports.stream().filter(r -> r.uuid.equals(uuid)).map(r -> r.report).collect(Collectors.toList());
		assertFalse(sent.isEmpty()); // home's create, then its resume, each parse the balance
		for (String r : sent)
			assertTrue(r, r.startsWith("App Version: 1.0\nDevice Model: ") && r.contains("\nDevice API Level: " + Build.VERSION.SDK_INT + "\n")
					&& r.endsWith("For input string: \"abc\""));
		prefs.edit().putBoolean("autoreport", false).commit();
		host.relaunch();
		assertEquals(sent.size(), server.reports.stream().filter(x -> x.uuid.equals(uuid)).count());
	}
}

/*
 * Launches the app from main against the backend and checks each start-up branch: first launch
 * registers and moves to act_home, a later launch skips registration, a newer server version holds
 * main on an update sheet, and a refusal, an error reply or an unreachable backend stops or offers
 * a retry. watch runs before each test: it saves a copy of the server's app settings and installs
 * a process-wide CookieHandler. The JDK's HTTP stack consults that handler on every request, so
 * each page path is logged into pages. restore puts the handler back and writes the saved settings
 * over any change a test made. Preferences are edited directly to stand for an earlier run.
 */
package ir.seltarex.splusshop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.gson.JsonObject;
import java.net.CookieHandler;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Start-up from the launcher activity main. */
public class StartUpTest extends AppTestBase {
	/** The backend pages the app asked for, in order (seen through the JDK's cookie hook of each request). */
	final List<String> pages = Collections.synchronizedList(new ArrayList<>());
	/**
	 * The app's default preferences file, opened in private mode.
	 */
	final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ir.seltarex.splusshop_preferences", 0);
	JsonObject appSaved;
	CookieHandler cookies;

	@Before
	public void watch() {
		appSaved = server.app().deepCopy();
		cookies = CookieHandler.getDefault();
		CookieHandler.setDefault(new CookieHandler() {
			public Map<String, List<String>> get(URI u, Map<String, List<String>> h) {
				// Stripping the five characters of "/app/" leaves the page name, for example
				// "Application.php".
				pages.add(u.getPath().substring(5));
				// An empty map adds no cookie headers, so requests are only observed, not changed.
				return Collections.emptyMap();
			}

			public void put(URI u, Map<String, List<String>> h) {
			}
		});
	}

	@After
	public void restore() {
		CookieHandler.setDefault(cookies);
		// Puts back each key saved before the test, undoing the v_code and link set by
		// updateSheet.
		for (String k : appSaved.keySet()) server.app().add(k, appSaved.get(k));
	}

	static List<View> shown(Activity a) {
		List<View> out = new ArrayList<>();
		Host.walk(a.findViewById(android.R.id.content), out); // without the title bar
		return out;
	}

	static int background(Activity a) {
		// Reads the root layout's background colour. The cast fails if that background is not a
		// plain colour.
		return ((ColorDrawable) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0).getBackground()).getColor();
	}

	@Test
	public void j1FirstLaunchRegistersAndOpensHome() throws Exception {
		List<View> splash = new ArrayList<>();
		Activity[] first = new Activity[1];
		// The views are captured when main is left, because main has finished by the time launch
		// returns.
		host.onLeave = a -> {
			if (a instanceof main) {
				first[0] = a;
				splash.addAll(shown(a));
			}
		};
		assertTrue(host.launch() instanceof act_home);
		// main finishes once it hands over to act_home.
		assertTrue(first[0].isFinishing());
		assertEquals(0xfff4f9ff, background(first[0])); // light theme by default
		List<String> texts = new ArrayList<>();
		for (View v : splash) if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
		assertTrue(texts.toString(), texts.contains("ممبر‌بگیر سروش +") && texts.contains("ساده، سریع، مطمعن\nخرید اونقدر که لازم داری!"));
		assertTrue(splash.stream().anyMatch(v -> v instanceof ProgressBar));
		assertTrue(splash.stream().anyMatch(v -> v instanceof ImageView && ((ImageView) v).getDrawable() != null));
		// The order is the version check on Application.php, then registration on UserProfile.php,
		// then Application.php again. Only the first three requests are checked.
		assertEquals(List.of("Application.php", "UserProfile.php", "Application.php"), pages.subList(0, 3));
		assertEquals(server.app().get("admin_id").getAsString(), db_local._get_appdata(main.processBA, "admin_id"));
		assertNotNull(server.user(lib._uuid(null)));
		assertFalse(prefs.getBoolean("FirstLaunch", true));
		assertTrue(prefs.getString("user_data", "").contains(lib._uuid(null)));
		// A new user has no orders, so the merged start data holds only the news entries, one
		// message each.
		assertEquals(server.catalog.getAsJsonArray("news").size(), act_home._messagelist.getSize());
	}

	@Test
	public void j2LaterLaunchSkipsRegistration() throws Exception {
		host.launch();
		// The user count is taken after the first launch. The relaunch must neither register again
		// nor add a user.
		int users = server.users.size();
		pages.clear();
		Activity home = host.relaunch();
		assertEquals(List.of("Application.php", "Application.php"), pages.subList(0, 2));
		assertFalse(pages.contains("UserProfile.php"));
		assertEquals(users, server.users.size());
		assertTrue(home instanceof act_home);
	}

	/** Raises the server's version above the app's and launches: main stays on the update sheet. */
	TextView updateSheet(String link) throws Exception {
		// One above the installed versionCode is enough to make the server's version newer.
		int code = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo("ir.seltarex.splusshop", 0).versionCode;
		server.app().addProperty("v_code", code + 1);
		server.app().addProperty("link", link);
		// main stays the current activity, because the update sheet blocks going on.
		assertTrue(host.launch() instanceof main);
		return host.find("دریافت آخرین نسخه");
	}

	@Test
	public void j3NewerVersionOffersUpdate() throws Exception {
		TextView button = updateSheet("https://backend.example/download/new.apk");
		assertNotNull(host.find("نسخه جدید ممبر‌بگیر سروش +"));
		assertNotNull(host.find(server.app().get("text").getAsString()));
		// The link is kept on the button's tag exactly as the server sent it.
		assertEquals("https://backend.example/download/new.apk", button.getTag());
		// No registration happens before the version check passes.
		assertFalse(pages.contains("UserProfile.php"));
		assertNull(server.user(lib._uuid(null)));
	}

	@Test
	public void j4UpdateButtonOpensBazaarElseBrowser() throws Exception {
		TextView button = updateSheet("http://backend.example/download/new.apk");
		host.click(button);
		Intent in = host.started.get(host.started.size() - 1);
		assertEquals(Intent.ACTION_VIEW, in.getAction());
		// The server sent an http link, but the intent carries the same address with https.
		assertEquals("https://backend.example/download/new.apk", in.getDataString());
		// Registering a launcher activity for the market package makes that app look installed.
		// The second click then opens a market details URI with the app id and a referrer, instead
		// of the browser.
		ResolveInfo ri = new ResolveInfo();
		ri.activityInfo = new android.content.pm.ActivityInfo();
		ri.activityInfo.packageName = "com.farsitel.bazaar";
		ri.activityInfo.name = "com.farsitel.bazaar.MainActivity";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.farsitel.bazaar"), ri);
		host.click(button);
		in = host.started.get(host.started.size() - 1);
		assertEquals(Intent.ACTION_VIEW, in.getAction());
		assertEquals("bazaar://details?id=ir.seltarex.splusshop&referrer=utm_source%3Dupdate_prompt", in.getDataString());
	}

	@Test
	public void j5RefusalShowsServerMessageAndStops() {
		prefs.edit().putBoolean("FirstLaunch", false).commit(); // registered once, but the backend does not know the user
		assertTrue(host.launch() instanceof main);
		assertEquals("کاربر یافت نشد", host.toast());
		// Exactly two Application.php requests are made, and no activity is started after the
		// refusal.
		assertEquals(List.of("Application.php", "Application.php"), pages);
		assertTrue(host.started.isEmpty());
	}

	/** Stored dark theme; a VersionCheck refusal and a reply without "log" show their text and go no further. */
	@Test
	public void startUpBranches() throws Exception {
		// With Theme stored as true, the root gets the dark background.
		prefs.edit().putBoolean("Theme", true).putBoolean("FirstLaunch", false).commit();
		Activity a = host.launch();
		assertEquals(0xff121b2a, background(a));
		pages.clear();
		// The reply handlers are called directly with encrypted bodies. An "err" reply shows its
		// msg, and a reply that is not JSON shows its raw text. Neither reply leads to another
		// request or activity.
		main._checkapp_onsucsess(lib._encrypt(main.processBA, "{\"log\":\"err\",\"msg\":\"سرور در حال تعمیر است\"}"), null);
		host.idle();
		assertEquals("سرور در حال تعمیر است", host.toast());
		main._registration_onsucsess(lib._encrypt(main.processBA, "Service Unavailable"), null);
		host.idle();
		assertEquals("Service Unavailable", host.toast());
		assertTrue(pages.isEmpty());
		assertTrue(host.started.isEmpty());
	}

	@Test
	public void j6UnreachableBackendShowsRetryThenGoesOn() throws Exception {
		// The backend is stopped and the backend.server property is removed before launch.
		server.stop();
		System.getProperties().remove("backend.server");
		Activity a;
		TextView retry;
		try {
			a = host.launch();
			retry = host.find("تلاش مجدد");
		} finally {
			// The finally block restarts the backend even if launch throws, so the retry below can
			// reach it.
			server = backend();
		}
		assertNotNull(retry);
		// No progress bar is shown while the retry button is visible.
		assertFalse(shown(a).stream().anyMatch(v -> v instanceof ProgressBar));
		// The click goes to the button's parent, which takes the tap. With the backend back,
		// start-up goes on to act_home.
		host.click((View) retry.getParent());
		assertTrue(host.current() instanceof act_home);
	}

	@Test
	public void j24StarterServiceCreatedFirst() {
		host.launch();
		List<String> log = new ArrayList<>();
		for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("app")) log.add(i.msg);
		// The starter service's create line must appear before main's first create line.
		int service = log.indexOf("*** Service (starter) Create ***"), activity = log.indexOf("** Activity (main) Create (first time) **");
		assertTrue(log.toString(), service >= 0 && service < activity);
		assertTrue(log.contains("** Service (starter) Start **"));
		// The starter service's foreground state has been stopped once start-up is done.
		assertTrue(shadowOf(starter.mostCurrent).isForegroundStopped());
	}
}

/*
 * Tests the home screen after a launch against the backend `server`: the header texts and icons,
 * the product list grouped into parts and categories, the new-message badge, how a refused preload
 * is shown, and the category info dialog. Launches that need changed catalog data put the original
 * data back in a finally block.
 */
package ir.seltarex.splusshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Home screen from the app's start against the backend stand-in. */
public class HomeTest extends AppTestBase {
	static final String LOADING = "درحال بارگیری داده ها", INFO = "توضیحات و نکات";

	/** The shown TextViews whose text is s, in view order. */
	static List<TextView> all(Host h, String s) {
		List<TextView> out = new ArrayList<>();
		// `h.views()` already skips views that are not VISIBLE.
		for (View v : h.views())
			if (v instanceof TextView && ((TextView) v).getText().toString().equals(s)) out.add((TextView) v);
		return out;
	}

	/** The backend's record of this device's user. */
	static backend.Server.User user() throws Exception {
		return server.user(lib._uuid(null));
	}

	static boolean badge() {
		// Reads through `act_home.mostCurrent`, the most recent home activity.
		return act_home.mostCurrent._newmessagebadge.getObject().isShown();
	}

	// Header, menu, product list grouped by part and category, badge, balance with grouping.
	@Test
	public void home() throws Exception {
		host.launch();
		assertTrue(host.current() instanceof act_home);
		assertTrue("news of 2026-01-10 is newer than the default last date", badge());
		user().balance = 12500;
		// Every news date is moved to an older copy for one relaunch, so no message is newer than
		// the stored date and the badge hides.
		JsonArray news = server.catalog.getAsJsonArray("news"), old = news.deepCopy();
		for (JsonElement e : old) e.getAsJsonObject().addProperty("event_date", "2025-06-01 10:00:00");
		server.catalog.add("news", old);
		try {
			host.relaunch();
		} finally {
			server.catalog.add("news", news);
		}
		List<String> t = host.texts();
		// The balance 12500 must show with grouping and Arabic-Indic digits as "١٢,٥٠٠".
		for (String s : new String[] {"ممبر\u200cبگیر سروش", "اعتبــار فعـال حســاب", "١٢,٥٠٠", "Toman", "حریم خصوصی", "پشتیبانی", "سفارشات", "پروفایل", "شارژ حساب", "تراکنش ها"})
			assertTrue(s, t.contains(s));
		assertFalse("no message newer than the stored date", badge());
		int icons = 0;
		for (View v : host.views()) if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) icons++;
		assertEquals("pattern, privacy, inbox, settings and five menu icons", 9, icons);
		List<String> list = Arrays.asList("📦  سروش پلاس", "عضو کانال", "عضو ایرانی", "عضو خارجی", "بازدید پست", "بازدید سریع", "📦  اینستاگرام", "لایک", "لایک ایرانی");
		// `retainAll` keeps the shown order, so this checks that each part or category header
		// appears once, in sequence.
		t.retainAll(list);
		assertEquals("a part or category header only where it changes", list, t);
		assertEquals(3, all(host, INFO).size());
		assertTrue(host.texts().contains("٥,٠٠٠ تومــان\nبه ازای هر ١٠٠ واحد"));
		assertEquals(null, host.find(LOADING));
	}

	// An err reply to PreloadSimple shows its msg and the loading views stay.
	@Test
	public void preloadRefused() throws Exception {
		// Without the parts list the server refuses the preload; the finally block puts it back.
		JsonElement parts = server.catalog.remove("parts");
		try {
			host.launch();
		} finally {
			server.catalog.add("parts", parts);
		}
		assertTrue(host.current() instanceof act_home);
		assertEquals("bad request", host.toast());
		assertNotNull(host.find(LOADING));
		assertTrue(host.views().stream().anyMatch(v -> v instanceof ProgressBar));
		assertTrue(all(host, INFO).isEmpty());
	}

	// A category's info button shows that category's description.
	@Test
	public void categoryInfo() throws Exception {
		host.launch();
		// The second info button must open the description of the category with id 2.
		host.click(all(host, INFO).get(1));
		assertNotNull(host.find("توضیحات و نکات مهم"));
		assertNotNull(host.find(server.find("categories", "id", "2").get("desc").getAsString()));
	}
}

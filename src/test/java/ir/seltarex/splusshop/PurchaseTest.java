/*
 * Drives the shop end to end on a launched app: it opens menu items by view tag, taps the buy
 * buttons drawn for each catalogue package, and checks the outcome against the backend's in-memory
 * users and top-ups as well as the app's local store and screen. The helpers share the inherited
 * host and server. ba(), user() and topUps() all read act_home.mostCurrent, so each test calls
 * host.launch first. Both backend lookups are keyed by the uuid this app instance sends.
 */
package ir.seltarex.splusshop;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import backend.Server;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import ir.cafebazaar.poolakey.b4a.B4APayment;
import ir.jokar.viewpager2.Wrapper;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import org.junit.Test;

/** Packages and purchase through the billing stand-in, its payload and token rules, top-up history. */
public class PurchaseTest extends AppTestBase {
	/**
	 * Turns the digits of s into the form the screens show, keeping separators, so expected labels
	 * can be built from plain numbers. A null BA is enough for lib._en2fa here.
	 */
	static String fa(String s) throws Exception {
		return lib._en2fa(null, s);
	}

	/**
	 * Valid only once host.launch has reached act_home, because it reads that activity's BA.
	 */
	static BA ba() {
		return act_home.mostCurrent.activityBA;
	}

	/**
	 * Clicks the first shown view whose tag equals tag. If no such view is shown, the test fails
	 * instead of silently doing nothing.
	 */
	void menu(String tag) {
		for (View v : host.views())
			if (tag.equals(v.getTag())) {
				host.click(v);
				return;
			}
		fail("no menu item " + tag);
	}

	/**
	 * The backend record for this device's uuid, or null if it was never registered.
	 */
	Server.User user() throws Exception {
		return server.user(lib._uuid(ba()));
	}

	/**
	 * Filters the backend's shared top-up list to this uuid, so rows seeded for other uuids are
	 * not counted.
	 */
	List<Server.TopUp> topUps() throws Exception {
		String uuid = lib._uuid(ba());
		return server.topUps.stream().filter(t -> t.uuid.equals(uuid)).collect(Collectors.toList());
	}

	/**
	 * The price must already carry thousands separators, for example "10,000", because the label
	 * is matched as a whole.
	 */
	TextView buyButton(String price) throws Exception {
		return host.find("خرید بسته " + fa(price));
	}

	// A purchase before the home list has loaded: the late PreloadSimple reply fills the list and the packages reply the dialog.
	@Test
	public void shopWhilePreloadPending() throws Exception {
		host.launch();
		db_server._preload(ba());
		while (Host.busy()) Host.sleep(2); // its reply waits on the main looper
		act_home._showpackages(); // what the "shop" tap runs, here before that reply is handled
		host.idle();
		// After idle, both the dialog and the list are filled even though the shop was opened
		// before the preload reply was handled.
		assertTrue(act_home.mostCurrent._iap_dialog._is_open());
		assertNotNull(host.find(server.catalog.getAsJsonArray("packages").get(0).getAsJsonObject().get("name").getAsString()));
		assertTrue(((java.util.Map<?, ?>) act_home.mostCurrent._lst_simplemode.Get(0)).containsKey("product_id"));
	}

	@Test
	public void buyPackage() throws Exception {
		host.launch();
		menu("shop");
		Wrapper.Pager pager = (Wrapper.Pager) host.views().stream().filter(v -> v instanceof Wrapper.Pager).findFirst().get();
		// The count of three is fixed in the test and is not derived from the catalogue.
		assertEquals(3, pager.getChildCount());
		for (JsonElement e : server.catalog.getAsJsonArray("packages")) {
			JsonObject p = e.getAsJsonObject();
			assertNotNull(host.find(p.get("name").getAsString()));
			assertNotNull(host.find(p.get("description").getAsString()));
			// NumberFormat with no decimals turns a price of 10000 into "10,000" before the digits
			// are converted.
			TextView b = buyButton(Common.NumberFormat(p.get("price").getAsInt(), 0, 0));
			// The button's tag holds the package tag, which later travels as pid in Shopping.
			assertEquals(p.get("tag").getAsString(), b.getTag());
			assertEquals(theme._clr_greendark, ((GradientDrawable) b.getBackground()).getColor().getDefaultColor());
		}
		// Draws the laid-out pager into an off-screen bitmap of its own size and scans every pixel
		// for both indicator colours.
		Bitmap bm = Bitmap.createBitmap(pager.getWidth(), pager.getHeight(), Bitmap.Config.ARGB_8888);
		pager.draw(new Canvas(bm));
		int[] px = new int[bm.getWidth() * bm.getHeight()];
		bm.getPixels(px, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
		List<Integer> colors = java.util.Arrays.stream(px).boxed().collect(Collectors.toList());
		assertTrue("indicator dots", colors.contains(theme._clr_bronze) && colors.contains(theme._clr_gold));

		// Clearing _rsa lets the next assertion prove that the click fetched MarketData and stored
		// rsa_bazaar again.
		act_home._rsa = "";
		TextView buy = buyButton("10,000");
		host.click(buy); // the billing stand-in answers unpaid
		String prefix = "خطا در روند خرید: ";
		// The toast must be the prefix followed by a non-empty error text.
		assertTrue(host.toast(), host.toast().startsWith(prefix) && host.toast().length() > prefix.length());
		assertEquals(server.app().get("rsa_bazaar").getAsString(), act_home._rsa);
		// A failed purchase credits nothing and records no top-up.
		assertEquals(0, user().balance);
		assertTrue(topUps().isEmpty());

		// The next purchase comes back paid, so the click goes on to Shopping, and the backend
		// credits the package's value.
		B4APayment.setNextPurchasePaidForTest();
		host.click(buy);
		List<Server.TopUp> t = topUps();
		assertEquals(1, t.size());
		// pid is the tag of the 10,000 package, and pkg is the app's own package name.
		assertEquals("pkg_10000", t.get(0).pid);
		assertEquals(host.app.getPackageName(), t.get(0).pkg);
		// The same credit is checked in three places: the backend balance, the local userdata
		// string "10000", and the label showing 10,000.
		assertEquals(10000, user().balance);
		assertEquals("10000", db_local._get_userdata(ba(), "balance"));
		assertEquals(fa("10,000"), act_home.mostCurrent._balance.getText().toString());
		assertFalse(act_home.mostCurrent._iap_dialog._is_open());
		assertNull(host.find("خرید بسته"));
	}

	@Test
	public void purchaseRules() throws Exception {
		host.launch();
		menu("shop");
		// The purchase reports paid but carries a different payload, so the app refuses it before
		// Shopping. No top-up follows and the balance stays 0.
		B4APayment.setNextPurchasePaidForTest("not the payload just made");
		host.click(buyButton("10,000"));
		assertEquals("پرداخت نامعتبر شناخته شده", host.toast());
		assertTrue(topUps().isEmpty());
		assertEquals(0, user().balance);

		// one token is credited once
		String token = UUID.randomUUID().toString();
		// The first post with a new token credits the pkg_50000 package's catalogue value, taking
		// the balance from 0 to 55000. The repeat is refused by the duplicate-token check, so the
		// balance and the single top-up stay as they were.
		assertTrue(shopping(token).contains("\"ok\""));
		assertEquals(55000, user().balance);
		assertTrue(shopping(token).contains("\"err\""));
		assertEquals(55000, user().balance);
		assertEquals(1, topUps().size());
	}

	/** Sends Shopping for the silver package through db_server and returns the decrypted reply. */
	String shopping(String token) throws Exception {
		// The waiter is registered before the post, so the reply event raised during idle resumes
		// it instead of the app's handler. eventsAndWaits shows that a waiter takes an event away
		// from its sub.
		String[] reply = new String[1];
		Common.WaitFor("request_onsucsess", act_home.processBA, new BA.ResumableSub() {
			public void resume(BA ba, Object[] result) {
				reply[0] = (String) result[0];
			}
		}, null);
		db_server._postmarketshoppingdata(ba(), host.app.getPackageName(), token, "pkg_50000");
		host.idle();
		// The reply is encrypted under the uuid key. Once decrypted, it is the JSON text with
		// "log".
		return lib._decrypt(ba(), reply[0]);
	}

	@Test
	public void topUpHistory() throws Exception {
		host.launch();
		String uuid = lib._uuid(ba());
		// Seeds two top-ups straight into backend state for this uuid. Only value and created_at
		// reach the app, because uuid and token are transient in TopUp.
		for (String[] v : new String[][] {{"55000", "2020-01-05 10:20:30"}, {"10000", "2024-03-20 08:00:00"}}) {
			Server.TopUp t = new Server.TopUp();
			t.uuid = uuid;
			t.token = UUID.randomUUID().toString();
			t.value = Long.parseLong(v[0]);
			t.created_at = v[1];
			server.topUps.add(t);
		}
		menu("paylist");
		assertTrue(act_home.mostCurrent._iap_dialog._is_open());
		// Each amount must appear with separators and each timestamp as its converted date, the
		// same conversion checked in persianDates.
		for (String s : new String[] {"55,000", "1398/10/15", "10,000", "1403/01/01"}) assertNotNull(s, host.find(fa(s)));
		assertNotNull(host.find("میزان شارژ"));
	}
}

/*
 * Pins down runtime and library behaviour the app's modules depend on: event delivery and WaitFor,
 * layout values read back, JSON parsing, number formatting, the uuid-keyed cipher, date conversion
 * and stored preferences. Each test first calls ba(), which launches the app and returns the home
 * screen's BA. Later calls then run the app's own module methods against that live activity.
 */
package ir.seltarex.splusshop;

import static org.junit.Assert.*;

import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import com.persian.aescipher.MyCipher;
import ir.cafebazaar.poolakey.b4a.B4AException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Rules of the runtime and libraries that the jobs rest on, through the app's modules on the home screen. */
public class RuntimeRulesTest extends AppTestBase {
	/**
	 * Launches as a side effect, so each test calls it once and first.
	 */
	BA ba() {
		host.launch();
		return act_home.mostCurrent.activityBA;
	}

	@Test
	public void eventsAndWaits() throws Exception {
		BA ba = ba(), pba = act_home.processBA;
		String failed = "خطا در روند خرید: ";
		// The event name is given in mixed case, yet it reaches the app's sub. The sub's toast is
		// the failure prefix plus the exception text.
		pba.raiseEvent(null, "BazaarPurchase_PurchaseFailed", new B4AException("e1")); // the sub, by lower-case name
		assertEquals(failed + "e1", host.toast());
		List<Object[]> got = new ArrayList<>();
		BA.ResumableSub waiter = new BA.ResumableSub() {
			public void resume(BA b, Object[] result) {
				got.add(result);
			}
		};
		// A waiter registered under the lower-case name takes the next event of that name. That is
		// why the toast still shows e1 afterwards.
		Common.WaitFor("bazaarpurchase_purchasefailed", pba, waiter, null);
		pba.raiseEvent(null, "BazaarPurchase_PurchaseFailed", new B4AException("e2"));
		assertEquals(failed + "e1", host.toast()); // taken away from the sub
		// The waiter receives the raised parameters, and the first parameter is the exception.
		assertEquals("e2", ((B4AException) got.remove(0)[0]).getErrorMessage());
		// the oldest waiter gets the reply: ours, then the app's ShowMyShopList waiting on the same event
		Common.WaitFor("package_onsucsess", pba, waiter, null);
		// Tapping paylist makes ShowMyShopList wait on package_onsucsess. The reply goes to our
		// older waiter, so the dialog stays closed.
		for (View v : host.views())
			if ("paylist".equals(v.getTag())) host.click(v);
		assertEquals(1, got.size());
		assertFalse(act_home.mostCurrent._iap_dialog._is_open());
		// Raising the event again with the captured parameters lets the app's waiter run. After
		// idle, the dialog opens.
		pba.raiseEvent(null, "package_onsucsess", got.get(0));
		host.idle();
		assertTrue(act_home.mostCurrent._iap_dialog._is_open());
	}

	@Test
	public void layoutReadBack() throws Exception {
		ba();
		// the balance is centred from its width set one line earlier; the currency label follows its right edge
		View bal = act_home.mostCurrent._balance.getObject(), parent = (View) bal.getParent();
		assertTrue(bal.getWidth() > 0 && bal.getWidth() < parent.getWidth());
		// A tolerance of 1 pixel allows for integer rounding of the centred left edge.
		assertEquals((parent.getWidth() - bal.getWidth()) / 2.0, bal.getLeft(), 1);
		// The gap is 5 dip converted to pixels for the current density.
		assertEquals(bal.getRight() + Common.DipToCurrent(5), host.find("Toman").getLeft());
	}

	@Test
	public void jsonToMapAndList() throws Exception {
		BA ba = ba();
		// Nested objects come back as java.util.Map and arrays as List, including an array inside
		// an array. Numbers come back as Number.
		Map m = lib._parser2map(ba, "{\"log\":\"ok\",\"msg\":{\"user_data\":{\"balance\":1500},\"messages\":[{\"id\":2},[3]]}}", 0);
		java.util.Map<?, ?> msg = (java.util.Map<?, ?>) m.Get("msg");
		assertEquals(1500, ((Number) ((java.util.Map<?, ?>) msg.get("user_data")).get("balance")).intValue());
		List<?> messages = (List<?>) msg.get("messages");
		assertEquals(2, ((Number) ((java.util.Map<?, ?>) messages.get(0)).get("id")).intValue());
		assertTrue(messages.get(1) instanceof List);
		// For a top-level array, the third argument picks the element, so 1 gives the second
		// object. Surrounding spaces are accepted.
		assertEquals("b", lib._parser2map(ba, " [{\"x\":\"a\"},{\"x\":\"b\"}] ", 1).Get("x"));
		// Empty text yields a map without "log" instead of an exception.
		assertNull(lib._parser2map(ba, "", 0).Get("log"));
		anywheresoftware.b4a.objects.collections.List l = lib._parser2list(ba, "[{\"value\":55000,\"created_at\":\"2020-01-05 10:00:00\"},{\"value\":1}]");
		assertEquals(2, l.getSize());
		assertEquals(55000, (int) BA.ObjectToNumber(((java.util.Map<?, ?>) l.Get(0)).get("value")));
	}

	@Test
	public void numbers() throws Exception {
		// NumberFormat with 0, 0 groups by thousands with no decimals. _en2fa then swaps the
		// digits and keeps the comma.
		assertEquals("\u0661\u0662,\u0665\u0660\u0660", lib._en2fa(null, Common.NumberFormat(12500, 0, 0)));
		assertEquals("1,234,567", Common.NumberFormat(1234567, 0, 0));
		assertEquals("0", Common.NumberFormat(0, 0, 0));
		// Whole doubles lose their ".0", while a fraction is kept.
		assertEquals("5", BA.NumberToString(5.0));
		assertEquals("3.5", BA.NumberToString(3.5));
		assertEquals("7", BA.NumberToString(7));
		assertEquals(12.5, BA.ObjectToNumber("12.5"), 0);
		assertEquals(3, BA.ObjectToNumber(3), 0);
		assertEquals("null", BA.ObjectToString(null));
	}

	@Test
	public void cipherWithUuidKey() throws Exception {
		BA ba = ba();
		assertEquals(lib._uuid(ba), lib._uuid(ba));
		// The key is 16 characters, and plain MyCipher decrypts with it, so _encrypt and _decrypt
		// use this key.
		assertEquals(16, lib._uuid_key(ba).length());
		String plain = "{\"log\":\"ok\",\"msg\":\"سلام 123\"}", enc = lib._encrypt(ba, plain);
		assertFalse(enc.contains("log"));
		assertEquals(plain, lib._decrypt(ba, enc));
		assertEquals(plain, new MyCipher().Decrypt(lib._uuid_key(ba), enc));
		// Any other 16-character key does not give back the plain text.
		assertNotEquals(plain, new MyCipher().Decrypt("0123456789abcdef", enc));
		// Text that does not decrypt comes back unchanged.
		assertEquals("server is down", lib._decrypt(ba, "server is down"));
	}

	@Test
	public void persianDates() throws Exception {
		BA ba = ba();
		// "date" gives only the zero-padded date and "all" appends the time. The cases cover a
		// first day of the year and day 30 of the last month, which only a leap year has.
		assertEquals("1398/10/15", lib._date_time_convert(ba, "2020-01-05 10:20:30", "date"));
		assertEquals("1403/01/01", lib._date_time_convert(ba, "2024-03-20 00:00:00", "date"));
		assertEquals("1403/12/30", lib._date_time_convert(ba, "2025-03-20 23:59:59", "date"));
		assertEquals("1404/10/11 08:05:00", lib._date_time_convert(ba, "2026-01-01 08:05:00", "all"));
	}

	@Test
	public void preferencesReadBack() throws Exception {
		BA ba = ba();
		// These are the defaults on fresh preferences.
		assertTrue(db_local._get_autoreport_status(ba));
		assertFalse(db_local._get_simplemenu(ba));
		assertEquals(0, db_local._get_chatlastid(ba, 7));
		assertEquals("2026-01-01 00:00:00", db_local._get_lastmessagedate(ba));
		db_local._set_autoreport_status(ba, false);
		db_local._set_simplemenu(ba, true);
		db_local._set_chatlastid(ba, 7, 42);
		db_local._set_lastmessagedate(ba, "2026-02-03 04:05:06");
		db_local._set_userdata(ba, "{\"balance\":1500,\"name\":null}");
		assertFalse(db_local._get_autoreport_status(ba));
		assertTrue(db_local._get_simplemenu(ba));
		assertEquals(42, db_local._get_chatlastid(ba, 7));
		// Chat ids are stored per key, so key 8, which was never set, still reads 0.
		assertEquals(0, db_local._get_chatlastid(ba, 8));
		assertEquals("2026-02-03 04:05:06", db_local._get_lastmessagedate(ba));
		assertEquals("1500", db_local._get_userdata(ba, "balance"));
		// A JSON null reads back as an empty string, and a number as its text.
		assertEquals("", db_local._get_userdata(ba, "name"));
	}
}

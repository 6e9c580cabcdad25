/*
 * Tests the home screen's bottom dialogs (inbox, settings, privacy, orders, profile) and the
 * header and menu buttons that open them, driving the app through `host` from main's start. Most
 * tests change the backend `server` state (its catalog, orders or users), then launch or relaunch
 * so the app reads it again. Helpers find views in `host.views()` order, which lists an open
 * dialog's views before the activity's. Catalog edits made just for one launch are put back in a
 * finally block so later tests see the full catalog.
 */
package ir.seltarex.splusshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import backend.Server;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.util.Collections;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The home screen's bottom dialogs and what opens them, from main's start against the backend stand-in. */
public class HomeDialogsTest extends AppTestBase {
	/**
	 * Section headings of the inbox list; the tests count how often each one occurs.
	 */
	static final String ORDERS = "سفارشات ثبت شده", NEWS = "اخبار و اطلاعیه";

	@Test
	public void inboxListsMessagesAndStoresNewestDate() throws Exception {
		host.launch();
		// Added after the first launch, so only the relaunch makes home fetch this order as a
		// message.
		order(2, "2026-02-03 09:15:00");
		host.relaunch();
		assertTrue(badgeShown());
		host.click(icon(0));
		assertTrue(home()._iap_dialog._is_open());
		// One orders heading and two news headings appear.
		assertEquals(1, Collections.frequency(host.texts(), ORDERS));
		assertEquals(2, Collections.frequency(host.texts(), NEWS));
		for (String s : new String[] {"عضو ایرانی", fa("200"), fa("10,000"), "وضعیت سفارش", "انجام شده", fa("1404/11/14"),
				fa(server.find("news", "id", "2").get("content").getAsString()), fa("1404/10/20"), fa("1404/09/10")})
			assertTrue(s, host.texts().contains(s));
		// The stored date is the newest message's date, here the order's; the next relaunch finds
		// nothing newer and so hides the badge.
		assertEquals("2026-02-03 09:15:00", prefs().getString("LastMessageDate", null));
		host.relaunch();
		assertFalse(badgeShown());
		// A later order date is newer than the stored one, so the badge comes back.
		order(0, "2026-02-04 08:00:00");
		host.relaunch();
		assertTrue(badgeShown());
	}

	@Test
	public void inboxWithNoMessages() throws Exception { // A new user with no orders and no news
		// The news list is emptied only while the launch runs; the finally block restores it even
		// if the launch throws.
		JsonElement news = server.catalog.remove("news");
		server.catalog.add("news", new JsonArray());
		try {
			host.launch();
		} finally {
			server.catalog.add("news", news);
		}
		assertTrue(host.current() instanceof act_home);
		assertFalse(badgeShown());
		host.click(icon(0));
		assertTrue(home()._iap_dialog._is_open());
		assertNull(host.find(NEWS));
		assertNull(prefs().getString("LastMessageDate", null));
	}

	@Test
	public void settingsDarkThemeRestartsInIt() throws Exception {
		host.launch();
		host.click(icon(1));
		CheckBox dark = view(CheckBox.class);
		assertFalse(dark.isChecked());
		int[] mainBack = {0};
		// Records main's background colour at the moment the host leaves it, so the theme must
		// already be applied before home opens.
		host.onLeave = a -> mainBack[0] = a instanceof main ? back(a) : mainBack[0];
		host.click(dark);
		assertTrue(prefs().getBoolean("Theme", false));
		assertEquals(1, mainStarts());
		// 0xff121b2a is the dark background expected on both main and the new home.
		assertEquals(0xff121b2a, mainBack[0]);
		assertEquals(0xff121b2a, back(host.current()));
		host.click(icon(1));
		assertTrue(view(CheckBox.class).isChecked());
		// Opening settings again must not start main a second time.
		assertEquals(1, mainStarts());
	}

	@Test
	public void privacyShowsBundledPage() throws Exception {
		host.launch();
		// The text's parent is the clickable row.
		host.click((View) host.find("حریم خصوصی").getParent());
		assertTrue(home()._iap_dialog._is_open());
		assertEquals("file:///android_asset/privacy_policy_webview.html", shadowOf(view(WebView.class)).getLastLoadedUrl());
	}

	@Test
	public void supportOpensAdminLink() throws Exception {
		host.launch();
		host.click(tagged("support"));
		// The last intent the app started is the one the click sent.
		Intent in = host.started.get(host.started.size() - 1);
		assertEquals(Intent.ACTION_VIEW, in.getAction());
		assertEquals(server.app().get("admin_id").getAsString(), in.getDataString());
	}

	@Test
	public void ordersListAndCopyButtons() throws Exception {
		host.launch();
		// Added after the launch with no relaunch: the orders dialog fetches orders when it is
		// clicked.
		Server.Order o = order(0, "2026-02-03 09:15:00");
		host.click(tagged("orders"));
		for (String s : new String[] {"عضو ایرانی", "عضو کانال", fa("200"), fa("10,000"), fa("1404/11/14"), "بررسی سفارش", "آدرس صفحه"})
			assertTrue(s, host.texts().contains(s));
		host.click(host.find("آدرس صفحه"));
		assertEquals(o.link, clip());
		assertEquals("لینک صفحه یا کانال کپی شد", host.toast());
		host.click(host.find("کپی کدپیگیری"));
		String code = clip();
		// The copied tracking code is not the raw id, but `lib._decrypt` turns it back into the
		// id.
		assertNotEquals("" + o.id, code);
		assertEquals("" + o.id, lib._decrypt(null, code));
		assertEquals("کدپیگیری کپی شد", host.toast());
	}

	@Test
	public void ordersRefusedShowsMessage() throws Exception { // An err reply to GetOrder is a toast, no dialog
		host.launch();
		// Changing the field on the stored order makes the next GetOrder fail.
		order(0, "2026-02-03 09:15:00").product_id = 999; // the stand-in fails on an unknown product
		host.click(tagged("orders"));
		assertEquals("bad request", host.toast());
		assertFalse(home()._iap_dialog._is_open());
	}

	@Test
	public void profileSavesNameAndRestarts() throws Exception {
		host.launch();
		// The name is set on the server and then the app is relaunched, so the profile dialog
		// shows a name loaded at start.
		server.user(lib._uuid(null)).name = "علی";
		host.relaunch();
		host.click(tagged("profile"));
		assertNotNull(host.find("اطلاعات پروفایل"));
		EditText name = view(EditText.class);
		assertEquals("علی", name.getText().toString());
		name.setText("رضا");
		act_home old = home();
		host.click(host.find("ذخیره اطلاعات من"));
		assertEquals("رضا", server.user(lib._uuid(null)).name);
		assertEquals("پروفایل ذخیره شد", host.toast());
		assertFalse(old._iap_editprofiledialog._is_open());
		// A save finishes this home and starts main once, so the new name is loaded fresh.
		assertTrue(old.isFinishing());
		assertEquals(1, mainStarts());
		host.click(tagged("profile"));
		assertEquals("رضا", view(EditText.class).getText().toString());
	}

	@Test
	public void profileRefusedStaysOpen() throws Exception { // A refused save keeps the dialog and the app
		host.launch();
		host.click(tagged("profile"));
		// A name of a single space is refused like an empty one.
		view(EditText.class).setText(" ");
		host.click(host.find("ذخیره اطلاعات من"));
		assertEquals("نام را وارد کنید", host.toast());
		assertEquals(0, mainStarts());
		assertTrue(home()._iap_editprofiledialog._is_open());
	}

	@Test
	public void backClosesDialogsThenHome() throws Exception {
		Activity a = host.launch();
		host.click(tagged("profile"));
		// The inbox opens over the open profile dialog; each back closes only the top one, and the
		// third back finishes home, leaving no activity.
		host.click(icon(0));
		host.back();
		assertFalse(home()._iap_dialog._is_open());
		assertNull(host.find(NEWS));
		assertTrue(home()._iap_editprofiledialog._is_open());
		host.back();
		assertFalse(home()._iap_editprofiledialog._is_open());
		assertNull(host.find("اطلاعات پروفایل"));
		assertFalse(a.isFinishing());
		host.back();
		assertTrue(a.isFinishing());
		assertNull(host.current());
	}

	@Test
	public void outsideTapClosesDialog() throws Exception { // the dialogs' dimmed overlay closes them when tapped
		host.launch();
		host.click(icon(0));
		View sheet = home()._iap_dialog._menu.getObject();
		// The sheet's parent is the dimmed overlay; after the tap the sheet is detached from it.
		host.click((View) sheet.getParent());
		assertFalse(home()._iap_dialog._is_open());
		assertNull(sheet.getParent());
		assertNull(host.find(NEWS));
	}

	@Test
	public void keyboardMovesProfileDialog() throws Exception {
		host.launch();
		host.click(tagged("profile"));
		View sheet = home()._iap_editprofiledialog._menu.getObject(), content = host.current().findViewById(android.R.id.content);
		// The sheet's visual bottom (layout bottom plus translation) stays within 1 px of the
		// content's height.
		assertEquals(content.getHeight(), sheet.getBottom() + sheet.getTranslationY(), 1);
		// Shrinking the content by 800 px acts like a keyboard opening; after idling the sheet
		// must follow the new bottom.
		content.layout(content.getLeft(), content.getTop(), content.getRight(), content.getBottom() - 800);
		host.idle();
		assertEquals(content.getHeight(), sheet.getBottom() + sheet.getTranslationY(), 1);
	}

	// ---- helpers ----
	act_home home() {
		return (act_home) host.current();
	}

	Server.Order order(int status, String at) throws Exception {
		Server.Order o = new Server.Order();
		// Locking the server keeps the id count and the add together, so two orders cannot get the
		// same id.
		synchronized (server) {
			o.id = server.orders.size() + 1;
			o.uuid = lib._uuid(null);
			o.product_id = 1;
			o.value = 200;
			o.paid_price = 10000;
			o.status = status;
			o.link = "https://splus.ir/mychannel";
			o.inserted_at = at;
			server.orders.add(o);
		}
		return o;
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("ir.seltarex.splusshop_preferences", 0);
	}

	static String fa(String s) {
		StringBuilder b = new StringBuilder(s);
		for (int i = 0; i < b.length(); i++)
			if (Character.isDigit(b.charAt(i))) b.setCharAt(i, (char) (b.charAt(i) - '0' + 0x660));
		return b.toString();
	}

	boolean badgeShown() {
		return home()._newmessagebadge.getObject().isShown();
	}

	/** The i-th clickable icon of the header (0 inbox, 1 settings). */
	View icon(int i) {
		// Counts in `host.views()` order, so an open dialog's icons come before the header's.
		return host.views().stream().filter(v -> v instanceof ImageView && v.hasOnClickListeners()).skip(i).findFirst().get();
	}

	View tagged(String tag) {
		return host.views().stream().filter(v -> tag.equals(v.getTag()) && v.hasOnClickListeners()).findFirst().get();
	}

	<T extends View> T view(Class<T> c) {
		// The first view of this type, looking in the open dialog before the activity.
		return c.cast(host.views().stream().filter(c::isInstance).findFirst().get());
	}

	long mainStarts() {
		// Counts only intents naming main as their component; intents without a component are
		// skipped.
		return host.started.stream().filter(i -> i.getComponent() != null && i.getComponent().getClassName().equals(main.class.getName())).count();
	}

	static int back(Activity a) {
		// Reads the colour of the first child of the activity's content view, which must have a
		// ColorDrawable background.
		return ((ColorDrawable) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0).getBackground()).getColor();
	}

	static String clip() {
		ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		return cm.getPrimaryClip().getItemAt(0).getText().toString();
	}
}

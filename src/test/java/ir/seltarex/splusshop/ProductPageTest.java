package ir.seltarex.splusshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/** Product page reached from the home list, against the backend stand-in. */
public class ProductPageTest extends AppTestBase {
	static final String PAY = "\u062e\u0640\u0640\u0631\u06cc\u0640\u0640\u062f \u0645\u0640\u062d\u0635\u0648\u0644", LOW = "(کمتر از حداقل)", HIGH = "(بیشتر از حداکثر)";

	/** Launches the app when none runs and taps the product card with this name. */
	void open(String name) {
		if (host.current() == null) host.launch();
		host.click((View) HomeTest.all(host, name).get(0).getParent());
	}

	/** Types text into the shown edit with this hint. */
	EditText type(String hint, String text) {
		EditText e = null;
		for (View v : host.views()) if (v instanceof EditText && hint.equals(((EditText) v).getHint().toString())) e = (EditText) v;
		e.setText(text);
		host.idle();
		return e;
	}

	boolean shows(String s) {
		return host.texts().contains(s);
	}

	ia_arcprogressbar.HalfCircleView arc() {
		for (View v : host.views()) if (v instanceof ia_arcprogressbar.HalfCircleView) return (ia_arcprogressbar.HalfCircleView) v;
		return null;
	}

	// The page shows GetProduct's details and rating; the header's back button closes it.
	@Test
	public void productPage() throws Exception {
		server.ratings.put(2, new HashMap<>(Map.of("a", 4.0, "b", 3.0)));
		server.views.put(2, 41);
		open("عضو خارجی");
		assertTrue(host.current() instanceof act_productpage);
		for (String s : new String[] {"خرید محصول", "عضو خارجی", "قیمت هر ١٠٠ واحد", "٣,٠٠٠ تومان", "٢٠٠ واحد", "٢٠,٠٠٠ واحد", "٤٢", "٢", "٣.٥", "٥ / ٣.٥", "رسید خرید", PAY})
			assertTrue(s, shows(s));
		assertEquals(42, (int) server.views.get(2));
		assertEquals(30, arc().getCurrentPosition());
		View head = (View) host.find("خرید محصول").getParent(), back = null;
		for (View v : host.views()) if (v instanceof ImageView && v.getParent().getParent() == head) back = (View) v.getParent();
		host.click(back);
		assertTrue(host.current() instanceof act_home);
	}

	// A product the server does not know shows its message and the page closes.
	@Test
	public void unknownProduct() throws Exception {
		host.launch();
		JsonArray all = server.catalog.getAsJsonArray("products"), less = all.deepCopy();
		less.remove(3);
		server.catalog.add("products", less);
		try {
			open("لایک ایرانی");
		} finally {
			server.catalog.add("products", all);
		}
		assertEquals("محصول یافت نشد", host.toast());
		assertTrue(host.current() instanceof act_home);
	}

	// Quantity below min / above max is red with pay disabled; in range shows units and price.
	@Test
	public void quantity() throws Exception {
		open("عضو ایرانی");
		EditText q = type("تعداد سفارش", "99");
		TextView lbl = host.find("٩٩ " + LOW);
		assertEquals(theme._clr_red, lbl.getCurrentTextColor());
		assertEquals(theme._clr_red, q.getCurrentTextColor());
		assertTrue(shows("٠ تومان"));
		assertFalse(host.find(PAY).isEnabled());
		type("تعداد سفارش", "10001");
		assertEquals(theme._clr_red, host.find("١٠,٠٠١ " + HIGH).getCurrentTextColor());
		assertFalse(host.find(PAY).isEnabled());
		type("تعداد سفارش", "150");
		assertNotEquals(theme._clr_red, host.find("١٥٠ واحد").getCurrentTextColor());
		assertNotEquals(theme._clr_red, q.getCurrentTextColor());
		assertTrue(shows("٧,٥٠٠ تومان"));
		assertTrue(host.find(PAY).isEnabled());
	}

	// Rule: min and max themselves are in range; the price is quantity x unit_price / unit_count without decimals.
	@Test
	public void quantityBoundsAndPrice() throws Exception {
		host.launch();
		JsonObject p = server.find("products", "id", "1");
		JsonElement count = p.get("unit_count");
		p.addProperty("unit_count", 300);
		try {
			open("عضو ایرانی");
		} finally {
			p.add("unit_count", count);
		}
		assertTrue(shows("قیمت هر ٣٠٠ واحد"));
		type("تعداد سفارش", "100");
		assertTrue(shows("١٠٠ واحد"));
		assertTrue(shows("١,٦٦٧ تومان"));
		assertTrue(host.find(PAY).isEnabled());
		type("تعداد سفارش", "10000");
		assertTrue(shows("١٠,٠٠٠ واحد"));
		assertTrue(shows("١٦٦,٦٦٧ تومان"));
		assertTrue(host.find(PAY).isEnabled());
	}

	// Too small a balance refuses locally; a balance equal to the cost orders, clears the inputs and refreshes the stored balance.
	@Test
	public void order() throws Exception {
		open("عضو ایرانی");
		type("آیدی یا لینک", " mychannel ");
		type("تعداد سفارش", "100");
		host.click(host.find(PAY));
		assertEquals("موجودی برای خرید این مقدار محصول کافی نیست", host.toast());
		String uuid = lib._uuid(null);
		assertTrue(server.orders.stream().noneMatch(o -> o.uuid.equals(uuid)));
		server.user(uuid).balance = 5000;
		host.relaunch();
		assertTrue(shows("٥,٠٠٠"));
		open("عضو ایرانی");
		EditText link = type("آیدی یا لینک", " mychannel "), q = type("تعداد سفارش", "100");
		host.click(host.find(PAY));
		assertEquals("سفارش شما ثبت شد", host.toast());
		assertEquals("", link.getText().toString());
		assertEquals("", q.getText().toString());
		backend.Server.Order o = server.orders.get(server.orders.size() - 1);
		assertEquals(uuid, o.uuid);
		assertEquals(1, o.product_id);
		assertEquals(100, o.value);
		assertEquals(5000, o.paid_price);
		assertEquals("mychannel", o.link);
		host.back();
		assertTrue(host.current() instanceof act_home);
		assertTrue("stored balance refreshed", shows("٠"));
	}

	// Rating without moving the arc asks for a choice; after a move SetRate sends position / 10.
	@Test
	public void rate() throws Exception {
		server.ratings.put(1, new HashMap<>(Map.of("other", 4.5)));
		open("عضو ایرانی");
		ia_arcprogressbar.HalfCircleView arc = arc();
		assertEquals(40, arc.getCurrentPosition());
		host.click(host.find("ثبت امتیاز من"));
		assertEquals("ابتدا از نوار منحنی میزان رضایت خود را انتخاب کنید", host.toast());
		assertEquals(1, server.ratings.get(1).size());
		arc.draw(new Canvas(Bitmap.createBitmap(arc.getWidth(), arc.getHeight(), Bitmap.Config.ARGB_8888)));
		// straight below the centre in the view's own frame (above it on screen, the view being turned 180 degrees): half way, 25 of 50
		arc.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, arc.getWidth() / 2f, arc.getHeight() - 60, 0));
		assertEquals(25, arc.getCurrentPosition());
		host.click(host.find("ثبت امتیاز من"));
		assertEquals("امتیاز شما ثبت شد", host.toast());
		Map<String, Double> r = server.ratings.get(1);
		assertEquals(2.5, r.get(lib._uuid(null)), 0);
		assertEquals(2, r.size());
		assertEquals(3.5, r.values().stream().mapToDouble(d -> d).average().getAsDouble(), 0);
	}
}

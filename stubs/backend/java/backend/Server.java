// Stand-in for the app's backend (the PHP pages under db_server._host, https://backend.example/app/),
// written from db_server and the reply handlers: HTTPS on 127.0.0.1, replies computed from its state.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.persian.aescipher.MyCipher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Each page is a POST of form fields: uuid in clear, every other field encrypted with MyCipher under
 * the uuid's first 8 and last 8 characters (bugReport sends its action plain). The reply is the JSON
 * text {"log":"ok"|"err","msg":...} encrypted under that key. The catalogue (app settings, parts,
 * categories, products, packages, news) comes from the data file; users, orders, ratings, views,
 * top-ups and bug reports live in memory. State is public so tests can read and change it.
 */
public class Server {
	public static class User { public int id; public String uuid, name = "", created_at; public long balance; }
	public static class Order { public int id, product_id, status; public transient String uuid; public long value, paid_price; public String link, inserted_at; }
	public static class TopUp { public int id; public transient String uuid, pkg, token, pid, market; public long value; public String created_at; }
	public static class Report { public String uuid, report, at; }
	static class Refused extends RuntimeException { Refused(String m) { super(m); } }

	static final Gson GSON = new Gson();
	public final JsonObject catalog;
	public final Map<String, User> users = new LinkedHashMap<>();
	public final List<Order> orders = new ArrayList<>();
	public final Map<Integer, Map<String, Double>> ratings = new HashMap<>(); // product id -> uuid -> rate
	public final Map<Integer, Integer> views = new HashMap<>();
	public final List<TopUp> topUps = new ArrayList<>();
	public final List<Report> reports = new ArrayList<>();
	private final MyCipher cipher = new MyCipher();
	private final HttpsServer http;

	public static void main(String[] args) throws Exception {
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 443;
		start(Path.of(args.length > 0 ? args[0] : "stubs/backend/catalog.json"), port);
		System.out.println("backend stand-in on https://127.0.0.1:" + port + "/app/");
	}

	/** Serves HTTPS on 127.0.0.1:port with backend.jks beside the data file (else stubs/backend/backend.jks). */
	public static Server start(Path data, int port) throws Exception {
		return new Server(data, port);
	}

	private Server(Path data, int port) throws Exception {
		catalog = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
		Path jks = data.toAbsolutePath().resolveSibling("backend.jks");
		char[] pw = "changeit".toCharArray();
		KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
		kmf.init(KeyStore.getInstance((Files.exists(jks) ? jks : Path.of("stubs/backend/backend.jks")).toFile(), pw), pw);
		SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
		ssl.init(kmf.getKeyManagers(), null, null);
		http = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.setHttpsConfigurator(new HttpsConfigurator(ssl));
		http.createContext("/app/", this::handle);
		http.start();
	}

	public void stop() {
		http.stop(0);
	}

	public JsonObject app() {
		return catalog.getAsJsonObject("app");
	}

	public User user(String uuid) {
		return users.get(uuid);
	}

	/** The catalogue entry of list whose key has the given value, or null. */
	public JsonObject find(String list, String key, String value) {
		for (JsonElement e : catalog.getAsJsonArray(list))
			if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
		return null;
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		Map<String, String> f = form(ex);
		String uuid = f.getOrDefault("uuid", ""), page = ex.getRequestURI().getPath().substring(5), reply;
		JsonObject r = new JsonObject();
		if (uuid.length() < 8) {
			r.addProperty("log", "err");
			r.addProperty("msg", "bad uuid");
			reply = r.toString();
		} else {
			String key = uuid.substring(0, 8) + uuid.substring(uuid.length() - 8);
			try {
				r.addProperty("log", "ok");
				r.add("msg", answer(page, f, key, uuid));
			} catch (RuntimeException e) {
				r.addProperty("log", "err");
				r.addProperty("msg", e instanceof Refused ? e.getMessage() : "bad request");
			}
			reply = cipher.Encrypt(key, r.toString());
		}
		byte[] b = reply.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		ex.sendResponseHeaders(200, b.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(b);
		}
	}

	private JsonElement answer(String page, Map<String, String> f, String key, String uuid) {
		String act = "bugReport".equals(f.get("action")) ? "bugReport" : dec(key, f.get("act"));
		switch (page + ":" + act) {
		case "Application.php:VersionCheck":
			return app();
		case "Application.php:bugReport": {
			Report rp = new Report();
			rp.uuid = uuid;
			rp.report = dec(key, f.get("report"));
			rp.at = now();
			reports.add(rp);
			return text("گزارش ثبت شد");
		}
		case "UserProfile.php:UserRegistration":
			return GSON.toJsonTree(users.computeIfAbsent(uuid, k -> {
				User u = new User();
				u.id = users.size() + 1;
				u.uuid = k;
				u.created_at = now();
				return u;
			}));
		}
		User u = users.get(uuid);
		if (u == null) throw new Refused("کاربر یافت نشد");
		switch (page + ":" + act) {
		case "UserProfile.php:GetUserData":
			return GSON.toJsonTree(u);
		case "UserProfile.php:UpdateProfile": {
			String name = dec(key, f.get("name")).trim();
			if (name.isEmpty()) throw new Refused("نام را وارد کنید");
			u.name = name;
			return text("پروفایل ذخیره شد");
		}
		case "Application.php:GetStartData": {
			List<JsonObject> ms = new ArrayList<>();
			for (int i = orders.size() - 1; i >= 0; i--) {
				Order o = orders.get(i);
				if (!o.uuid.equals(uuid)) continue;
				JsonObject m = new JsonObject(), c = new JsonObject();
				c.addProperty("name", find("products", "id", "" + o.product_id).get("name").getAsString());
				m.addProperty("id", o.id);
				m.addProperty("type", "order");
				m.addProperty("content", c.toString());
				m.addProperty("value", o.value);
				m.addProperty("paid_price", o.paid_price);
				m.addProperty("status", o.status);
				m.addProperty("event_date", o.inserted_at);
				ms.add(m);
			}
			for (JsonElement e : catalog.getAsJsonArray("news")) {
				JsonObject m = e.getAsJsonObject().deepCopy();
				m.addProperty("type", "news");
				m.addProperty("value", 0);
				m.addProperty("paid_price", 0);
				m.addProperty("status", 0);
				ms.add(m);
			}
			ms.sort(Comparator.comparing((JsonObject m) -> m.get("event_date").getAsString()).reversed());
			JsonObject r = new JsonObject();
			r.add("user_data", GSON.toJsonTree(u));
			r.add("messages", GSON.toJsonTree(ms));
			return r;
		}
		case "Product.php:PreloadSimple": {
			JsonArray rows = new JsonArray();
			for (JsonElement pt : catalog.getAsJsonArray("parts"))
				for (JsonElement ct : catalog.getAsJsonArray("categories"))
					for (JsonElement pr : catalog.getAsJsonArray("products")) {
						JsonObject part = pt.getAsJsonObject(), cat = ct.getAsJsonObject(), p = pr.getAsJsonObject(), row = new JsonObject();
						if (!cat.get("part_id").equals(part.get("id")) || !p.get("category_id").equals(cat.get("id"))) continue;
						row.add("product_id", p.get("id"));
						row.add("product_name", p.get("name"));
						row.add("unit_price", p.get("unit_price"));
						row.add("unit_count", p.get("unit_count"));
						row.add("part_id", part.get("id"));
						row.add("part_name", part.get("name"));
						row.add("category_id", cat.get("id"));
						row.add("category_name", cat.get("name"));
						row.add("category_desc", cat.get("desc"));
						rows.add(row);
					}
			return rows;
		}
		case "Product.php:GetProduct": {
			JsonObject p = product(dec(key, f.get("id"))), r = new JsonObject();
			int id = p.get("id").getAsInt();
			Map<String, Double> rs = ratings.getOrDefault(id, Map.of());
			for (String k : new String[] {"name", "unit_price", "unit_count", "min_count", "max_count"}) r.add(k, p.get(k));
			r.addProperty("rate", Math.round(rs.values().stream().mapToDouble(d -> d).average().orElse(0) * 10) / 10.0);
			r.addProperty("rate_count", rs.size());
			r.addProperty("view", views.merge(id, 1, Integer::sum));
			return r;
		}
		case "Product.php:SetRate": {
			JsonObject p = product(dec(key, f.get("product_id"))), r = new JsonObject();
			double rate = Double.parseDouble(dec(key, f.get("rate")));
			boolean ok = rate > 0 && rate <= 5;
			if (ok) ratings.computeIfAbsent(p.get("id").getAsInt(), k -> new HashMap<>()).put(uuid, rate);
			r.addProperty("success", ok ? "1" : "0");
			r.addProperty("message", ok ? "امتیاز شما ثبت شد" : "امتیاز باید بین ۰ و ۵ باشد");
			return r;
		}
		case "Order.php:SetOrder": {
			JsonObject p = product(dec(key, f.get("product_id"))), r = new JsonObject();
			long value = Long.parseLong(dec(key, f.get("value")));
			String link = dec(key, f.get("link")).trim();
			long cost = (long) Math.ceil(value * p.get("unit_price").getAsDouble() / p.get("unit_count").getAsDouble());
			String msg = value < p.get("min_count").getAsLong() || value > p.get("max_count").getAsLong() ? "تعداد خارج از حد مجاز است"
					: link.isEmpty() ? "لینک را وارد کنید" : u.balance < cost ? "موجودی کافی نیست" : null;
			if (msg == null) {
				Order o = new Order();
				o.id = orders.size() + 1;
				o.uuid = uuid;
				o.product_id = p.get("id").getAsInt();
				o.value = value;
				o.paid_price = cost;
				o.link = link;
				o.inserted_at = now();
				orders.add(o);
				u.balance -= cost;
			}
			r.addProperty("success", msg == null ? 1 : 0);
			r.addProperty("message", msg == null ? "سفارش شما ثبت شد" : msg);
			return r;
		}
		case "Order.php:GetOrder": {
			JsonArray list = new JsonArray();
			for (int i = orders.size() - 1; i >= 0; i--) {
				Order o = orders.get(i);
				if (!o.uuid.equals(uuid)) continue;
				JsonObject p = find("products", "id", "" + o.product_id), d = new JsonObject(), m = GSON.toJsonTree(o).getAsJsonObject();
				d.add("name", p.get("name"));
				d.add("category_name", find("categories", "id", p.get("category_id").getAsString()).get("name"));
				m.addProperty("product_details", d.toString());
				list.add(m);
			}
			JsonObject r = new JsonObject();
			r.add("message", list);
			return r;
		}
		case "Package.php:PackageList":
			return catalog.getAsJsonArray("packages");
		case "Package.php:MarketData": {
			JsonObject m = new JsonObject();
			m.add("rsa_bazaar", app().get("rsa_bazaar"));
			JsonArray a = new JsonArray();
			a.add(m);
			return a;
		}
		case "Package.php:Shopping": {
			TopUp t = new TopUp();
			t.uuid = uuid;
			t.pkg = dec(key, f.get("pkg"));
			t.token = dec(key, f.get("token"));
			t.pid = dec(key, f.get("pid"));
			t.market = dec(key, f.get("market"));
			JsonObject pk = find("packages", "tag", t.pid);
			if (pk == null) throw new Refused("بسته یافت نشد");
			if (t.token.isEmpty() || topUps.stream().anyMatch(x -> x.token.equals(t.token))) throw new Refused("خرید تکراری است");
			t.id = topUps.size() + 1;
			t.value = pk.get("value").getAsLong();
			t.created_at = now();
			topUps.add(t);
			u.balance += t.value;
			return text("اعتبار شما افزایش یافت");
		}
		case "Package.php:GetMyShopList": {
			JsonArray list = new JsonArray();
			for (int i = topUps.size() - 1; i >= 0; i--)
				if (topUps.get(i).uuid.equals(uuid)) list.add(GSON.toJsonTree(topUps.get(i)));
			return list;
		}
		}
		throw new Refused("درخواست نامعتبر");
	}

	private JsonObject product(String id) {
		JsonObject p = find("products", "id", id);
		if (p == null) throw new Refused("محصول یافت نشد");
		return p;
	}

	/** A field decrypted under key; a missing field or one that does not decrypt is refused. */
	private String dec(String key, String v) {
		String p = v == null ? null : cipher.Decrypt(key, v);
		if (p == null || p.equals(v)) throw new Refused("رمز نامعتبر");
		return p;
	}

	private static JsonElement text(String s) {
		return GSON.toJsonTree(s);
	}

	static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}

	/** Form fields of an urlencoded body. */
	private static Map<String, String> form(HttpExchange ex) throws IOException {
		Map<String, String> f = new HashMap<>();
		for (String kv : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) f.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
		}
		return f;
	}
}

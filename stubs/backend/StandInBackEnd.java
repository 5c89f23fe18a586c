// The stand-in back end used in place of the app's real server: a plain, in-memory HTTP server
// that the app's tests start in-process. Only what the app needs, nothing more.
package backend;

import com.branotor.pig020.utils.common.ApiUrls;
import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInBackEnd {

	/** Where "now" comes from; a test may replace it to make payments on earlier days. */
	public static Clock clock = Clock.systemDefaultZone();

	private static StandInBackEnd running;

	/** While true every request is refused with 503, as when the server can't be reached; a test sets it. */
	public volatile boolean unavailable;

	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
	private static final DateTimeFormatter ORDER_STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
	private static final Pattern DAY = Pattern.compile("\\s*(\\d{1,9})-(\\d{1,9})-(\\d{1,9})\\s*");
	private static final Set<String> PATHS = Set.of("/login", "/pay/micropay", "/pay/alipay/micropay", "/pay/qrcode",
			"/pay/alipay/qrcode", "/pay/refund", "/pay/history", "/pay/daily", "/coupon/consume", "/coupon/history",
			"/sms/send", "/user/password");

	private static class Account {
		boolean merchant;
		String mid, eid, storeid, username, password, name, storeName, phone, hverify;
	}

	private static class Payment {
		String orderId, mid, eid, storeid, amount, payType, authcode, nickname, truename, headimgurl;
		Instant paid, refundedAt;
		boolean refunded;
	}

	private static class Check {
		String code, title, mid, eid, storeid, shopName;
		Instant at;
	}

	private final Object lock = new Object();
	private final SecureRandom random = new SecureRandom();
	private HttpServer server;
	private byte[] avatar;
	private int orderCounter;

	private Account merchant;
	private Account employee;
	private final Map<String, String> coupons = new LinkedHashMap<>();
	private final List<Payment> payments = new ArrayList<>();
	private final Map<String, Check> checks = new LinkedHashMap<>();
	private final Map<String, String> sentCodes = new HashMap<>();
	private final Map<String, Account> sessions = new HashMap<>();

	private StandInBackEnd() {
	}

	/** Starts the server once; later calls return the running one. */
	public static synchronized StandInBackEnd start() {
		if (running != null) {
			return running;
		}
		StandInBackEnd backEnd = new StandInBackEnd();
		backEnd.reset();
		URI host = URI.create(ApiUrls.HOST);
		int port = host.getPort() != -1 ? host.getPort() : ("https".equalsIgnoreCase(host.getScheme()) ? 443 : 80);
		IOException[] failure = new IOException[1];
		// Made on a daemon thread so the server's own dispatcher thread is a daemon too.
		Thread starter = new Thread(() -> {
			try {
				backEnd.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
				backEnd.server.createContext("/", backEnd::handle);
				backEnd.server.setExecutor(Executors.newCachedThreadPool(r -> {
					Thread t = new Thread(r, "stand-in-back-end");
					t.setDaemon(true);
					return t;
				}));
				backEnd.server.start();
			} catch (IOException e) {
				failure[0] = e;
			}
		}, "stand-in-back-end-start");
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e);
		}
		if (failure[0] != null) {
			throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, failure[0]);
		}
		running = backEnd;
		return backEnd;
	}

	/** Drops everything recorded and reloads the seed accounts. */
	public void reset() {
		unavailable = false;
		synchronized (lock) {
			payments.clear();
			checks.clear();
			sentCodes.clear();
			sessions.clear();
			coupons.clear();
			InputStream in = StandInBackEnd.class.getResourceAsStream("/backend/seed.json");
			if (in == null) {
				throw new IllegalStateException("seed file /backend/seed.json not found on the classpath");
			}
			JsonObject seed;
			try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				seed = JsonParser.parseReader(reader).getAsJsonObject();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			merchant = account(seed.getAsJsonObject("merchant"), true);
			employee = account(seed.getAsJsonObject("employee"), false);
			for (JsonElement c : seed.getAsJsonArray("coupons")) {
				coupons.put(text(c.getAsJsonObject(), "code"), text(c.getAsJsonObject(), "title"));
			}
		}
	}

	/** The last SMS code sent to that phone, or null. */
	public String sentCode(String phone) {
		synchronized (lock) {
			return sentCodes.get(phone);
		}
	}

	private static Account account(JsonObject o, boolean merchant) {
		Account a = new Account();
		a.merchant = merchant;
		a.mid = text(o, "mid");
		a.eid = merchant ? "0" : text(o, "eid");
		a.storeid = merchant ? "0" : text(o, "storeid");
		a.username = text(o, "username");
		a.password = text(o, "password");
		a.name = text(o, merchant ? "shopName" : "trueName");
		a.storeName = text(o, "storeName");
		a.phone = text(o, "phone");
		a.hverify = text(o, "hverify");
		return a;
	}

	// ---- HTTP ----

	private void handle(HttpExchange exchange) throws IOException {
		try {
			if (unavailable) {
				exchange.sendResponseHeaders(503, -1);
				return;
			}
			String path = exchange.getRequestURI().getPath();
			if ("/avatar.png".equals(path)) {
				send(exchange, "image/png", avatar());
				return;
			}
			if (!PATHS.contains(path)) {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			JsonObject body = decode(form.get("pdvs"), form.get("sign"));
			JsonObject answer;
			if (body == null) {
				answer = fail("签名错误");
			} else {
				synchronized (lock) {
					answer = dispatch(path, body);
				}
			}
			send(exchange, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			e.printStackTrace();
			exchange.sendResponseHeaders(500, -1);
		} finally {
			exchange.close();
		}
	}

	private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, bytes.length);
		exchange.getResponseBody().write(bytes);
	}

	private static Map<String, String> parseForm(String raw) {
		Map<String, String> form = new HashMap<>();
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq <= 0) {
				continue;
			}
			try {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			} catch (IllegalArgumentException e) {
				// a malformed pair is left out
			}
		}
		return form;
	}

	/** The JSON object carried in pdvs, or null when it is missing, undecodable or the sign doesn't match. */
	private static JsonObject decode(String pdvs, String sign) {
		if (pdvs == null || sign == null) {
			return null;
		}
		try {
			// Base64 never holds a space; a '+' sent unencoded arrives as one.
			byte[] json = Base64.getDecoder().decode(pdvs.trim().replace(' ', '+'));
			if (!hex(MessageDigest.getInstance("MD5").digest(json)).equalsIgnoreCase(sign.trim())) {
				return null;
			}
			JsonElement parsed = JsonParser.parseString(new String(json, StandardCharsets.UTF_8));
			return parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
		} catch (Exception e) {
			return null;
		}
	}

	private JsonObject dispatch(String path, JsonObject body) {
		if (path.equals("/login")) {
			return login(body);
		}
		Account account = sessions.get(text(body, "lgcode"));
		if (account == null || !account.mid.equals(text(body, "mid"))) {
			return fail("登录已失效，请重新登录");
		}
		switch (path) {
			case "/pay/micropay": return micropay(account, body, true);
			case "/pay/alipay/micropay": return micropay(account, body, false);
			case "/pay/qrcode": case "/pay/alipay/qrcode": return qrcode(account, body);
			case "/pay/refund": return refund(account, body);
			case "/pay/history": return payHistory(account, body);
			case "/pay/daily": return payDaily(account, body);
			case "/coupon/consume": return consume(account, body);
			case "/coupon/history": return couponHistory(account, body);
			case "/sms/send": return sendSms(body);
			case "/user/password": return changePassword(account, body);
			default: throw new IllegalStateException(path);
		}
	}

	// ---- paths ----

	private JsonObject login(JsonObject body) {
		String type = text(body, "type");
		Account a = "merchant".equals(type) ? merchant : "employee".equals(type) ? employee : null;
		if (a == null || !a.username.equals(text(body, "username")) || !a.password.equals(text(body, "password"))) {
			return fail("用户名或密码错误");
		}
		byte[] bytes = new byte[16];
		random.nextBytes(bytes);
		String lgcode = hex(bytes);
		sessions.put(lgcode, a);
		JsonObject data;
		if (a.merchant) {
			data = obj("lgcode", lgcode, "whologin", "1", "empuser", "",
					"meruser", obj("mid", a.mid, "username", a.username, "wxname", a.name, "phone", a.phone,
							"phoneStr", maskPhone(a.phone), "hverify", a.hverify));
		} else {
			data = obj("lgcode", lgcode, "whologin", "2",
					"empuser", obj("eid", a.eid, "mid", a.mid, "storeid", a.storeid, "storename", a.storeName,
							"username", a.name, "account", a.username, "phone", a.phone,
							"phoneStr", maskPhone(a.phone), "hverify", a.hverify),
					"meruser", obj("mid", merchant.mid, "wxname", merchant.name));
		}
		return obj("error", 0, "msg", "登录成功", "data", data);
	}

	private JsonObject micropay(Account account, JsonObject body, boolean wechat) {
		String authcode = text(body, "authcode").trim();
		if (!authcode.matches("\\d{16,24}")) {
			return fail("付款码无效，请重新扫描");
		}
		String amount = amount(text(body, "mprice"));
		if (amount == null) {
			return fail("金额无效");
		}
		Instant now = clock.instant();
		orderCounter = (orderCounter + 1) % 10000;
		Payment p = new Payment();
		p.orderId = ORDER_STAMP.format(now.atZone(zone())) + String.format("%04d", orderCounter);
		p.mid = account.mid;
		p.eid = account.eid;
		p.storeid = account.storeid;
		p.amount = amount;
		p.payType = wechat ? "微信支付" : "支付宝";
		p.authcode = authcode;
		String last4 = authcode.substring(authcode.length() - 4);
		p.nickname = wechat ? "微信用户" + last4 : null; // an Alipay payer's record has no nickname
		p.truename = wechat ? "" : "支付宝用户" + last4;
		p.headimgurl = wechat ? ApiUrls.HOST + "/avatar.png" : "";
		p.paid = now;
		payments.add(p);
		return obj("error", 0, "msg", "支付成功",
				"data", obj("orderid", p.orderId, "mprice", p.amount, "paytype", p.payType, "paytime", dateTime(now)));
	}

	private JsonObject qrcode(Account account, JsonObject body) {
		String amount = amount(text(body, "mprice"));
		if (amount == null) {
			return fail("金额无效");
		}
		String url = ApiUrls.HOST + "/pay/page?mid=" + account.mid + "&amount=" + amount
				+ "&tag=" + URLEncoder.encode(text(body, "tag"), StandardCharsets.UTF_8);
		return obj("error", 0, "msg", "", "data", obj("ewmUrl", url));
	}

	private JsonObject refund(Account account, JsonObject body) {
		String orderid = text(body, "orderid").trim();
		Payment found = null;
		for (Payment p : payments) {
			if (visible(account, p.mid, p.storeid) && (p.orderId.equals(orderid) || p.authcode.equals(orderid))) {
				if (found == null || !p.paid.isBefore(found.paid)) {
					found = p;
				}
			}
		}
		if (found == null) {
			return fail("订单不存在");
		}
		if (found.refunded) {
			return fail("该订单已退款");
		}
		found.refunded = true;
		found.refundedAt = clock.instant();
		return ok("退款成功");
	}

	private JsonObject payHistory(Account account, JsonObject body) {
		Instant[] range = range(body);
		if (range == null) {
			return fail("日期格式错误");
		}
		List<Payment> found = paymentsIn(account, range);
		JsonArray data = new JsonArray();
		for (Payment p : page(found, body)) {
			String seconds = String.valueOf(p.paid.getEpochSecond());
			data.add(obj("order_id", p.orderId, "mid", p.mid, "eid", p.eid, "storeid", p.storeid,
					"mprice", p.amount, "goods_price", p.amount, "pay_type", p.payType,
					"nickname", p.nickname, "truename", p.truename, "headimgurl", p.headimgurl,
					"paytime", seconds, "paytimeStr", dateTime(p.paid), "add_time", seconds, "ispay", "1",
					"refund", p.refunded ? "1" : "0", "refundtext", p.refunded ? dateTime(p.refundedAt) : ""));
		}
		return obj("error", 0, "msg", "", "tcount", String.valueOf(found.size()), "data", data);
	}

	private JsonObject payDaily(Account account, JsonObject body) {
		Instant[] range = range(body);
		if (range == null) {
			return fail("日期格式错误");
		}
		List<Payment> found = paymentsIn(account, range);
		// found is newest first, so days come newest first and each day's first payment is its newest
		Map<LocalDate, List<Payment>> days = new LinkedHashMap<>();
		for (Payment p : found) {
			days.computeIfAbsent(p.paid.atZone(zone()).toLocalDate(), d -> new ArrayList<>()).add(p);
		}
		JsonArray data = new JsonArray();
		for (Map.Entry<LocalDate, List<Payment>> day : page(new ArrayList<>(days.entrySet()), body)) {
			String seconds = String.valueOf(day.getValue().get(0).paid.getEpochSecond());
			data.add(obj("perdate", DATE.format(day.getKey()), "ordnum", String.valueOf(day.getValue().size()),
					"price", sum(day.getValue()), "paytime", seconds, "add_time", seconds));
		}
		return obj("error", 0, "msg", "", "tcount", String.valueOf(found.size()), "tmoney", sum(found), "data", data);
	}

	private JsonObject consume(Account account, JsonObject body) {
		String code = text(body, "authcode").trim();
		String title = coupons.get(code);
		if (title == null) {
			return fail("卡券不存在");
		}
		if (checks.containsKey(code)) {
			return fail("该卡券已核销");
		}
		Check c = new Check();
		c.code = code;
		c.title = title;
		c.mid = account.mid;
		c.eid = account.eid;
		c.storeid = account.storeid;
		c.shopName = merchant.name;
		c.at = clock.instant();
		checks.put(code, c);
		return ok("核销成功：" + title);
	}

	private JsonObject couponHistory(Account account, JsonObject body) {
		Instant[] range = range(body);
		if (range == null) {
			return fail("日期格式错误");
		}
		List<Check> found = new ArrayList<>();
		for (Check c : checks.values()) {
			if (visible(account, c.mid, c.storeid) && inRange(c.at, range)) {
				found.add(c);
			}
		}
		found.sort(Comparator.comparing((Check c) -> c.at).reversed());
		JsonArray data = new JsonArray();
		for (Check c : page(found, body)) {
			ZonedDateTime at = c.at.atZone(zone());
			data.add(obj("cardcode", c.code, "cardtitle", c.title, "cardid", c.code, "cardtype", "1",
					"mername", c.shopName, "eid", c.eid, "storeid", c.storeid,
					"consumetime", String.valueOf(c.at.getEpochSecond()), "dateStr", DATE.format(at),
					"timeStr", TIME.format(at), "dateTimeStr", DATE_TIME.format(at), "openid", ""));
		}
		return obj("error", 0, "msg", "", "tcount", String.valueOf(found.size()), "data", data);
	}

	private JsonObject sendSms(JsonObject body) {
		String phone = text(body, "phone").trim();
		if (!phone.matches("1\\d{10}")) {
			return fail("手机号码格式错误");
		}
		String code = text(body, "smscode").trim();
		if (!code.matches("\\d{6}")) {
			return fail("验证码格式错误");
		}
		sentCodes.put(phone, code);
		return ok("验证码已发送");
	}

	private JsonObject changePassword(Account account, JsonObject body) {
		if (number(text(body, "whologin"), 0) != (account.merchant ? 1 : 2)) {
			return fail("账号类型错误");
		}
		String newpwd = text(body, "newpwd");
		if (newpwd.trim().isEmpty()) {
			return fail("新密码不能为空");
		}
		account.password = newpwd;
		return ok("密码修改成功，请重新登录");
	}

	// ---- helpers ----

	private static boolean visible(Account account, String mid, String storeid) {
		return account.mid.equals(mid) && (account.merchant || account.storeid.equals(storeid));
	}

	/** The session's payments within the range, newest first. */
	private List<Payment> paymentsIn(Account account, Instant[] range) {
		List<Payment> found = new ArrayList<>();
		for (Payment p : payments) {
			if (visible(account, p.mid, p.storeid) && inRange(p.paid, range)) {
				found.add(p);
			}
		}
		found.sort(Comparator.comparing((Payment p) -> p.paid).reversed());
		return found;
	}

	private static String sum(List<Payment> list) {
		BigDecimal total = BigDecimal.ZERO;
		for (Payment p : list) {
			total = total.add(new BigDecimal(p.amount));
		}
		return total.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	private static boolean inRange(Instant t, Instant[] range) {
		return !t.isBefore(range[0]) && t.isBefore(range[1]);
	}

	/** [start of stime's day, start of the day after etime's day), or null if either date is unparsable. */
	private static Instant[] range(JsonObject body) {
		LocalDate from = day(text(body, "stime"));
		LocalDate to = day(text(body, "etime"));
		if (from == null || to == null) {
			return null;
		}
		return new Instant[] {from.atStartOfDay(zone()).toInstant(), to.plusDays(1).atStartOfDay(zone()).toInstant()};
	}

	/** "y-M-d", leniently: months and days past their end roll over, as a lenient Calendar does. */
	private static LocalDate day(String text) {
		Matcher m = DAY.matcher(text);
		if (!m.matches()) {
			return null;
		}
		try {
			return LocalDate.of(Integer.parseInt(m.group(1)), 1, 1)
					.plusMonths(Long.parseLong(m.group(2)) - 1)
					.plusDays(Long.parseLong(m.group(3)) - 1);
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static <T> List<T> page(List<T> all, JsonObject body) {
		int page = Math.max(1, number(text(body, "page"), 1));
		int psize = number(text(body, "psize"), 10);
		if (psize <= 0) {
			psize = 10;
		}
		long from = (long) (page - 1) * psize;
		if (from >= all.size()) {
			return new ArrayList<>();
		}
		return all.subList((int) from, (int) Math.min(all.size(), from + psize));
	}

	private static int number(String text, int otherwise) {
		try {
			return new BigDecimal(text.trim()).intValue();
		} catch (RuntimeException e) {
			return otherwise;
		}
	}

	/** The amount as two-decimal text, or null when it isn't a number above zero. */
	private static String amount(String text) {
		try {
			BigDecimal value = new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
			return value.signum() > 0 ? value.toPlainString() : null;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** A value of the JSON object as text, whether sent as a string or a number; "" when absent. */
	private static String text(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
	}

	private static String maskPhone(String phone) {
		return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
	}

	private static ZoneId zone() {
		return clock.getZone();
	}

	private static String dateTime(Instant t) {
		return DATE_TIME.format(t.atZone(zone()));
	}

	/** A JSON object from key, value pairs; a value is a String, a Number or a JsonElement. */
	private static JsonObject obj(Object... pairs) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < pairs.length; i += 2) {
			Object v = pairs[i + 1];
			if (v instanceof JsonElement) {
				o.add((String) pairs[i], (JsonElement) v);
			} else if (v instanceof Number) {
				o.addProperty((String) pairs[i], (Number) v);
			} else {
				o.addProperty((String) pairs[i], (String) v);
			}
		}
		return o;
	}

	private static JsonObject ok(String msg) {
		return obj("error", 0, "msg", msg);
	}

	private static JsonObject fail(String msg) {
		return obj("error", 1, "msg", msg);
	}

	private static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	/** A 64x64 PNG: a solid blue circle on a light background, made once. */
	private synchronized byte[] avatar() throws IOException {
		if (avatar == null) {
			BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g.setColor(new Color(0xEE, 0xF2, 0xF7));
			g.fillRect(0, 0, 64, 64);
			g.setColor(new Color(0x1E, 0x88, 0xE5));
			g.fillOval(8, 8, 48, 48);
			g.dispose();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(image, "png", out);
			avatar = out.toByteArray();
		}
		return avatar;
	}
}

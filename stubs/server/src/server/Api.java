/*
 * The app's backend API, stand-in: routes handler path + Flags (case-insensitive) and answers the
 * account, city, version, page and banner requests. Admin.ashx is a test hook the app never calls.
 */
package server;

import static server.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

final class Api {

	interface Route {
		Object run(Req r) throws Exception;
	}

	private static final Map<String, Route> routes = new HashMap<>();

	static final Random RANDOM = new Random();

	static void on(String path, String flags, Route r) {
		routes.put((path + "|" + flags).toLowerCase(), r);
	}

	/** The answer (a JSON object, or a String for a raw HTML body), or null when no route matches. */
	static Object route(String path, Req r) throws Exception {
		Route h = routes.get((path + "|" + r.s("Flags")).toLowerCase());
		return h == null ? null : h.run(r);
	}

	static void init() {
		on("User.ashx", "message", Api::sms);
		on("User.ashx", "register", Api::register);
		on("User.ashx", "Login", Api::login);
		on("User.ashx", "password", Api::password);
		on("User.ashx", "fileUploadimage", Api::photo);
		on("User.ashx", "setmechanic", r -> apply(r, "recruits", "Name", "Phone", "Address", "WeixinNo"));
		on("User.ashx", "setcompany", r -> apply(r, "companies", "CompanyName", "Contact", "Phone", "Email", "WeixinNo"));
		on("City.ashx", "GetList", r -> cities(r.s("ParentID"), false));
		on("Buy/City.ashx", "GetList", r -> cities(r.s("ParentID"), true));
		on("Buy/City.ashx", "gettopcity", Api::checkOpen);
		on("Buy/City.ashx", "getsiblingscity", Api::siblings);
		on("Version.ashx", "GetVersion", r -> ok(arr(List.of(version), "Version", "UpdateStyle")));
		on("Page.ashx", "GetPageByTitle", r -> pages.has(r.s("Title")) ? pages.get(r.s("Title")).getAsString()
				: "<html><body><p>页面不存在</p></body></html>");
		on("News.ashx", "GetList", r -> ok(arr(find("news", o -> str(o, "ColumnID").equals(r.s("ColumnID"))), "ID", "AddTime", "PicPath")));
		on("Admin.ashx", "set", Api::admin);
		on("Admin.ashx", "sms", r -> obj("status", true, "err", "", "Code", codes.getOrDefault(r.s("Phone") + "|" + r.s("Flag"), "")));
		ShopApi.init();
		BuyApi.init();
		WapApi.init();
	}

	/** Rows of a table with field = value, newest first. */
	static List<JsonObject> mine(String table, String field, String value) {
		List<JsonObject> l = find(table, o -> !value.isEmpty() && str(o, field).equals(value));
		Collections.reverse(l);
		return l;
	}

	/** The SMS gateway is this log: it prints the code it makes and would text. */
	private static Object sms(Req r) {
		String phone = r.s("Phone"), flag = r.s("Flag");
		if (!phone.matches("1\\d{10}"))
			return no("手机号码格式不正确");
		boolean known = one("users", "Phone", phone) != null;
		if (flag.equals("注册") && known)
			return no("该手机号已注册");
		if (flag.equals("忘记密码") && !known)
			return no("该手机号未注册");
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		codes.put(phone + "|" + flag, code);
		System.out.println("[backend] SMS to " + phone + " (" + flag + "): code " + code);
		return ok();
	}

	/** The request's Code is the one texted to its phone for this purpose; a matching code is used up. */
	private static boolean texted(Req r, String flag) {
		return codes.remove(r.s("Phone") + "|" + flag, r.s("Code"));
	}

	private static Object register(Req r) {
		if (one("users", "Phone", r.s("Phone")) != null)
			return no("该手机号已注册");
		if (!texted(r, "注册"))
			return no("验证码错误");
		if (r.s("Password").isEmpty())
			return no("请输入密码");
		insert("users", obj("Phone", r.s("Phone"), "Password", r.s("Password"), "Name", r.s("Name"), "Email", "",
				"Integral", "0", "UserLevel", 0, "PicPath", "", "AddTime", now()));
		return ok();
	}

	private static Object login(Req r) {
		JsonObject u = user(r);
		if (u == null)
			return no("账号或密码错误");
		u.addProperty("ClientID", r.s("ClientID"));
		return ok(arr(List.of(u), "AddTime", "Email", "ID", "Integral", "Name", "UserLevel", "Phone", "PicPath"));
	}

	private static Object password(Req r) {
		JsonObject u = one("users", "Phone", r.s("Phone"));
		if (r.s("Phone").isEmpty() || u == null)
			return no("该手机号未注册");
		if (!texted(r, "忘记密码"))
			return no("验证码错误");
		if (r.s("Password").isEmpty())
			return no("请输入密码");
		u.addProperty("Password", r.s("Password"));
		return ok();
	}

	private static Object photo(Req r) {
		JsonObject u = user(r);
		if (u == null)
			return no("请先登录");
		if (r.s("pic").isEmpty() || r.s("bytestr").isEmpty())
			return no("图片为空");
		files.put(r.s("pic"), Base64.getMimeDecoder().decode(r.s("bytestr")));
		u.addProperty("PicPath", r.s("pic"));
		return ok();
	}

	/** Stores an application (mechanic or company) when every field is given. */
	private static Object apply(Req r, String table, String... keys) {
		JsonObject row = new JsonObject();
		for (String k : keys) {
			if (r.s(k).isEmpty())
				return no("请填写完整信息");
			row.addProperty(k, r.s(k));
		}
		insert(table, row).addProperty("AddTime", now());
		System.out.println("[backend] " + table + ": " + row);
		return ok();
	}

	/** The place with that name under the parent (0 = a city), or null. */
	static JsonObject place(String name, String parent) {
		for (JsonObject c : t("cities"))
			if (!name.isEmpty() && str(c, "CityName").equals(name) && str(c, "ParentID").equals(parent))
				return c;
		return null;
	}

	private static Object cities(String parent, boolean openOnly) {
		String p = parent.isEmpty() ? "0" : parent;
		return ok(arr(find("cities", c -> str(c, "ParentID").equals(p) && (!openOnly || c.get("Flag").getAsBoolean())),
				"CityName", "ID", "Flag", "Sort", "Pinyin"));
	}

	private static Object checkOpen(Req r) {
		JsonObject city = place(r.s("City1"), "0");
		JsonObject area = city == null ? null : place(r.s("City2"), str(city, "ID"));
		if (area == null || !city.get("Flag").getAsBoolean() || !area.get("Flag").getAsBoolean())
			return no("当前区域暂未开通服务");
		return ok(arr(List.of(obj("CityID", area.get("ID"), "ParentID", city.get("ID")))));
	}

	/** Districts of the cities the agent serves (all districts for an unknown agent); isAgent marks the agent's own. */
	private static Object siblings(Req r) {
		String agent = r.s("AgentId");
		Set<String> served = find("cities", c -> !agent.isEmpty() && str(c, "Agent").equals(agent)).stream()
				.map(c -> str(c, "ParentID")).collect(Collectors.toSet());
		List<JsonObject> rows = find("cities", c -> !str(c, "ParentID").equals("0") && (served.isEmpty() || served.contains(str(c, "ParentID"))));
		JsonArray a = arr(rows, "CityName", "ID", "Flag", "Sort", "Pinyin");
		for (int i = 0; i < rows.size(); i++)
			a.get(i).getAsJsonObject().addProperty("isAgent", !agent.isEmpty() && str(rows.get(i), "Agent").equals(agent));
		return ok(a);
	}

	/** Test hook: Table, ID (or OrderNo), then fields to set, e.g. an order's Flag or Pay. */
	private static Object admin(Req r) {
		String key = r.p.containsKey("ID") ? "ID" : "OrderNo";
		JsonObject row = one(r.s("Table"), key, r.s(key));
		if (row == null)
			return no("没有该记录");
		for (Map.Entry<String, String> e : r.p.entrySet())
			if (!e.getKey().matches("(?i)Table|ID|OrderNo|Flags|Key")) {
				boolean number = row.has(e.getKey()) && row.get(e.getKey()).isJsonPrimitive() && row.getAsJsonPrimitive(e.getKey()).isNumber();
				row.add(e.getKey(), number ? new JsonPrimitive(new BigDecimal(e.getValue())) : new JsonPrimitive(e.getValue()));
			}
		return ok();
	}
}

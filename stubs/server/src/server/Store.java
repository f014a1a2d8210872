/*
 * The backend stand-in's memory: tables seeded from backend.json (on the class path) plus the users,
 * orders and applications made while it runs, and the JSON helpers the handlers answer with.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {

	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	private static final Map<String, List<JsonObject>> tables = new HashMap<>();

	/** Uploaded pictures by file name. */
	static final Map<String, byte[]> files = new HashMap<>();

	/** The last code texted per phone and purpose ("phone|flag"). */
	static final Map<String, String> codes = new HashMap<>();

	static JsonObject pages, version;

	private static int seq;

	static void load() {
		try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/backend.json"), StandardCharsets.UTF_8)) {
			JsonObject data = JsonParser.parseReader(in).getAsJsonObject();
			for (Map.Entry<String, JsonElement> e : data.entrySet())
				if (e.getValue().isJsonArray())
					for (JsonElement o : e.getValue().getAsJsonArray())
						t(e.getKey()).add(o.getAsJsonObject());
			pages = data.getAsJsonObject("pages");
			version = data.getAsJsonObject("version");
		} catch (Exception e) {
			throw new IllegalStateException("backend.json", e);
		}
	}

	static List<JsonObject> t(String name) {
		return tables.computeIfAbsent(name, k -> new ArrayList<>());
	}

	static List<JsonObject> find(String table, Predicate<JsonObject> p) {
		return t(table).stream().filter(p).collect(Collectors.toList());
	}

	/** The first row whose field equals the value (compared as text), or null. */
	static JsonObject one(String table, String field, Object value) {
		for (JsonObject o : t(table))
			if (str(o, field).equals(String.valueOf(value)))
				return o;
		return null;
	}

	static String str(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	static double num(JsonObject o, String k) {
		try {
			return Double.parseDouble(str(o, k));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** An object from key, value pairs. */
	static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2)
			o.add((String) kv[i], json(kv[i + 1]));
		return o;
	}

	static JsonElement json(Object v) {
		if (v instanceof JsonElement)
			return (JsonElement) v;
		if (v instanceof Number)
			return new JsonPrimitive((Number) v);
		if (v instanceof Boolean)
			return new JsonPrimitive((Boolean) v);
		return new JsonPrimitive(v == null ? "" : String.valueOf(v));
	}

	/** Copies only the named fields, as the app reads them. */
	static JsonObject pick(JsonObject o, String... keys) {
		JsonObject r = new JsonObject();
		for (String k : keys)
			r.add(k, o.has(k) ? o.get(k) : new JsonPrimitive(""));
		return r;
	}

	static JsonArray arr(Collection<JsonObject> list, String... keys) {
		JsonArray a = new JsonArray();
		for (JsonObject o : list)
			a.add(keys.length == 0 ? o : pick(o, keys));
		return a;
	}

	/** Adds a row with the next ID of its table. */
	static JsonObject insert(String table, JsonObject row) {
		row.addProperty("ID", t(table).size() + 1);
		t(table).add(row);
		return row;
	}

	static String now() {
		return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
	}

	static synchronized String orderNo(String prefix) {
		return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++seq);
	}

	static JsonObject ok() {
		return obj("status", true, "err", "");
	}

	static JsonObject ok(JsonArray data) {
		JsonObject o = ok();
		o.add("data", data);
		return o;
	}

	/** Success whose err carries the new order number, as the app reads it. */
	static JsonObject created(String orderNo) {
		return obj("status", true, "err", orderNo);
	}

	static JsonObject no(String err) {
		return obj("status", false, "err", err);
	}

	/** The user named by Phone and Password, or null. */
	static JsonObject user(Req r) {
		for (JsonObject u : t("users"))
			if (str(u, "Phone").equals(r.s("Phone")) && str(u, "Password").equals(r.s("Password")))
				return u;
		return null;
	}
}

/*
 * One request to the backend stand-in: its query and form parameters, names matched case-insensitively.
 */
package server;

import java.util.Map;
import java.util.TreeMap;

final class Req {

	final Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	/** Reads k=v pairs; a bare query (the app's one-parameter GET form) is taken as the Flags value. */
	void parse(String q, boolean form) {
		if (q == null || q.isEmpty())
			return;
		if (!q.contains("=")) {
			p.put("Flags", BackendServer.decode(q, form));
			return;
		}
		for (String kv : q.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0)
				p.put(BackendServer.decode(kv.substring(0, i), form), BackendServer.decode(kv.substring(i + 1), form));
		}
	}

	/** The value, with the app's "null" (a null sent as text) read as empty. */
	String s(String k) {
		String v = p.get(k);
		return v == null || v.equals("null") ? "" : v.trim();
	}

	int i(String k) {
		return (int) d(k);
	}

	double d(String k) {
		try {
			return Double.parseDouble(s(k));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}

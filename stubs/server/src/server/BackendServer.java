/*
 * Stands in for the app's backend: the HTTP API on the api and wapi hosts (routed by handler path and
 * the Flags parameter) and the hosts that serve images, pages and the app download. Listens on port 80
 * of the address the hosts file (stubs/hosts, 127.0.0.1) gives the api host.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class BackendServer {

	private static boolean started;

	private static byte[] placeholder;

	/** Starts the server once; a port already in use means it runs already (another class loader or process). */
	public static synchronized void start() {
		if (started)
			return;
		try {
			HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("api.service.example"), 80), 0);
			Store.load();
			Api.init();
			s.createContext("/", BackendServer::serve);
			s.start();
			System.out.println("[backend] listening on " + s.getAddress());
		} catch (BindException e) {
			System.out.println("[backend] port 80 in use: taking the running stand-in");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		started = true;
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		Thread.currentThread().join();
	}

	private static void serve(HttpExchange x) throws IOException {
		int code = 200;
		String type = "application/json; charset=utf-8";
		byte[] body;
		try {
			String host = String.valueOf(x.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
			String path = decode(x.getRequestURI().getRawPath(), false).substring(1);
			Req r = new Req();
			r.parse(x.getRequestURI().getRawQuery(), true);
			if (x.getRequestMethod().equalsIgnoreCase("POST"))
				r.parse(new String(x.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1), true);
			Object out = host.endsWith("service.example") ? Api.route(path, r) : null;
			if (out instanceof String) {
				type = "text/html; charset=utf-8";
				body = ((String) out).getBytes(StandardCharsets.UTF_8);
			} else if (out != null) {
				body = Store.GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
			} else {
				String name = path.substring(path.lastIndexOf('/') + 1);
				InputStream in = BackendServer.class.getResourceAsStream("/www/" + path);
				if (Store.files.containsKey(name)) {
					type = "image/png";
					body = Store.files.get(name);
				} else if (in != null) {
					type = "application/octet-stream";
					body = in.readAllBytes();
				} else if (name.matches("(?i).+\\.(png|jpe?g|gif|bmp|webp)")) {
					type = "image/png";
					body = placeholder();
				} else if (name.endsWith(".apk")) {
					type = "application/vnd.android.package-archive";
					body = new byte[64 * 1024];
					Arrays.fill(body, (byte) 'w');
				} else if (name.matches("(?i).+\\.ashx")) {
					code = 404;
					body = ("{\"status\":false,\"err\":\"unknown request " + path + "\"}").getBytes(StandardCharsets.UTF_8);
				} else {
					type = "text/html; charset=utf-8";
					body = ("<html><body><p>" + host + "/" + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
				}
				if (in != null)
					in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			code = 500;
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, body.length);
		x.getResponseBody().write(body);
		x.close();
	}

	/** Percent-decodes as UTF-8; raw non-ASCII bytes pass through. */
	static String decode(String s, boolean plusIsSpace) {
		byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		for (int i = 0; i < b.length; i++) {
			if (b[i] == '%' && i + 2 < b.length && Character.digit(b[i + 1], 16) >= 0 && Character.digit(b[i + 2], 16) >= 0) {
				o.write(Character.digit(b[i + 1], 16) * 16 + Character.digit(b[i + 2], 16));
				i += 2;
			} else
				o.write(plusIsSpace && b[i] == '+' ? ' ' : b[i]);
		}
		return new String(o.toByteArray(), StandardCharsets.UTF_8);
	}

	/** A blank light grey 64x64 PNG. */
	private static synchronized byte[] placeholder() throws IOException {
		if (placeholder == null) {
			int w = 64, h = 64;
			byte[] raw = new byte[h * (1 + 3 * w)];
			Arrays.fill(raw, (byte) 0xEE);
			for (int y = 0; y < h; y++)
				raw[y * (1 + 3 * w)] = 0;
			ByteArrayOutputStream z = new ByteArrayOutputStream();
			try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
				d.write(raw);
			}
			ByteArrayOutputStream o = new ByteArrayOutputStream();
			o.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
			chunk(o, "IHDR", new byte[] { 0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0 });
			chunk(o, "IDAT", z.toByteArray());
			chunk(o, "IEND", new byte[0]);
			placeholder = o.toByteArray();
		}
		return placeholder;
	}

	private static void chunk(ByteArrayOutputStream o, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		DataOutputStream d = new DataOutputStream(o);
		d.writeInt(data.length);
		d.write(t);
		d.write(data);
		d.writeInt((int) crc.getValue());
	}
}

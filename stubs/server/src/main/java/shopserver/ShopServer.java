// Stand-in for the shop's back end: an HTTP server answering the app's form POSTs from a Store.
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.json.JSONObject;

public class ShopServer implements HttpHandler {
	private final HttpServer http;
	private final Store store;
	private final Map<String, List<Map<String, String>>> received = new HashMap<String, List<Map<String, String>>>();

	private ShopServer(int port, String dataFile) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
		String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
		store = new Store(text.replace("{base}", base), base);
		http.createContext("/", this);
	}

	/** Starts a server on the port (0: a free one) over the sample data file. */
	public static ShopServer start(int port, String dataFile) throws IOException {
		ShopServer s = new ShopServer(port, dataFile);
		s.http.start();
		return s;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** Every form a path (e.g. "cart/edit") received, oldest first. */
	public synchronized List<Map<String, String>> received(String path) {
		List<Map<String, String>> l = received.get(path);
		return l == null ? Collections.<Map<String, String>>emptyList() : new ArrayList<Map<String, String>>(l);
	}

	/** The last form a path received, or null. */
	public synchronized Map<String, String> last(String path) {
		List<Map<String, String>> l = received.get(path);
		return l == null ? null : l.get(l.size() - 1);
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring(1);
		Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
		byte[] body;
		String type = "application/json; charset=UTF-8";
		int code = 200;
		if ("POST".equals(ex.getRequestMethod())) {
			// Query and body fields share one map, and a body field overwrites a query field of
			// the same name; each POST is logged under its path before the store answers, so
			// received and last show what the app sent.
			params.putAll(parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
			synchronized (this) {
				List<Map<String, String>> l = received.get(path);
				if (l == null) received.put(path, l = new ArrayList<Map<String, String>>());
				l.add(params);
			}
			JSONObject reply = store.handle(path, params);
			if (reply == null) code = 404;
			body = (reply == null ? "{}" : reply.toString()).getBytes(StandardCharsets.UTF_8);
		} else if (path.startsWith("img/")) {
			type = "image/png";
			// Every image path, uploads included, gets a generated 16x16 single-colour PNG picked
			// by the path's hash, so no uploaded picture is ever stored or served back in this
			// stub.
			body = png(path.hashCode());
		} else {
			type = "text/html; charset=UTF-8";
			body = store.page(path, params).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static Map<String, String> parse(String form) throws IOException {
		Map<String, String> m = new LinkedHashMap<String, String>();
		if (form == null || form.isEmpty()) return m;
		for (String pair : form.split("&")) {
			int i = pair.indexOf('=');
			String k = i < 0 ? pair : pair.substring(0, i);
			m.put(URLDecoder.decode(k, "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
		}
		return m;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) b.write(buf, 0, n);
		return b.toByteArray();
	}

	/** A 16x16 PNG of one colour taken from the seed. */
	static byte[] png(int seed) throws IOException {
		int w = 16;
		byte[] raw = new byte[w * (1 + 3 * w)];
		for (int y = 0; y < w; y++)
			for (int x = 0; x < w; x++)
				for (int c = 0; c < 3; c++)
					raw[y * (1 + 3 * w) + 1 + 3 * x + c] = (byte) (0x60 + ((seed >> (8 * c)) & 0x7f));
		Deflater d = new Deflater();
		d.setInput(raw);
		d.finish();
		byte[] z = new byte[raw.length + 64];
		int zn = d.deflate(z);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10 });
		chunk(out, "IHDR", new byte[] { 0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0 }, 13);
		chunk(out, "IDAT", z, zn);
		chunk(out, "IEND", new byte[0], 0);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data, int n) throws IOException {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		int[] len = { n >>> 24, n >>> 16, n >>> 8, n };
		for (int b : len) out.write(b);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data, 0, n);
		out.write(t);
		out.write(data, 0, n);
		long c = crc.getValue();
		for (int s = 24; s >= 0; s -= 8) out.write((int) (c >>> s));
	}

	/** Usage: ShopServer [port] [data file]; defaults 8080 and stubs/server/data.json. */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		ShopServer s = start(port, args.length > 1 ? args[1] : "stubs/server/data.json");
		System.out.println("shop server on http://127.0.0.1:" + s.port() + "/");
		Thread.currentThread().join();
	}
}

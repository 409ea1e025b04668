/*
 * Working replacement for the movie/show web API, which can't be had here. It answers the four
 * addresses that AllURL builds from the movies and shows in data.json beside it, and serves the
 * images that data names as plain solid-colour PNGs at addresses on itself.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieApiServer {

	public static final File DATA = new File("stubs/server/data.json");

	private final HttpServer server;
	private final JSONObject data;

	/**
	 * Starts answering on localhost at the port (0 for a free one).
	 */
	public MovieApiServer(int port) throws IOException, JSONException {
		data = new JSONObject(new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				try {
					answer(exchange);
				} catch (JSONException e) {
					send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
				}
			}
		});
		server.start();
	}

	/** The address that AllURL.baseURL takes to reach this server. */
	public String getBaseURL() {
		return "http://localhost:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException, JSONException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		String term = query != null && query.startsWith("query=")
				? URLDecoder.decode(query.substring(6), "UTF-8") : null;
		if (path.equals("/movies/trending")) {
			sendList(exchange, data.getJSONArray("movies"), "");
		} else if (path.equals("/shows/trending")) {
			sendList(exchange, data.getJSONArray("shows"), "");
		} else if (path.equals("/search/movies") && term != null) {
			sendList(exchange, data.getJSONArray("movies"), term);
		} else if (path.equals("/search/shows") && term != null) {
			sendList(exchange, data.getJSONArray("shows"), term);
		} else if (path.startsWith("/images/") && path.endsWith(".png")) {
			send(exchange, 200, "image/png", image(path));
		} else {
			send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	/**
	 * The entries whose title holds the term in any case, with their image paths made addresses
	 * on this server.
	 */
	private void sendList(HttpExchange exchange, JSONArray all, String term) throws IOException, JSONException {
		JSONArray found = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject entry = all.getJSONObject(i);
			if (entry.getString("title").toLowerCase(Locale.ROOT).contains(term.toLowerCase(Locale.ROOT))) {
				found.put(entry);
			}
		}
		String base = getBaseURL();
		String text = found.toString().replace("\"\\/images\\/", "\"" + base + "images/")
				.replace("\"/images/", "\"" + base + "images/");
		send(exchange, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * A solid PNG whose colour comes from its name: a poster is upright, anything else wide.
	 */
	private static byte[] image(String path) throws IOException {
		boolean poster = path.endsWith("-poster.png");
		BufferedImage image = new BufferedImage(poster ? 200 : 400, poster ? 300 : 225, BufferedImage.TYPE_INT_RGB);
		int rgb = 0xFF000000 | path.hashCode();
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}

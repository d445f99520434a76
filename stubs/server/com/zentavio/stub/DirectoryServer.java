// Stand-in for the directory's web server, which can't be had here. Started by the tests and the
// launcher; every host of stubs/hosts reaches it on 127.0.0.1:80. It reads stubs/directory.txt,
// keeps what the app submits while it runs, and computes each answer from the request.
package com.zentavio.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class DirectoryServer {

	private static HttpServer server;
	static final List<String[]> records = new ArrayList<>();
	static final Set<String> registeredDevices = ConcurrentHashMap.newKeySet();
	static final Set<String> countedDevices = ConcurrentHashMap.newKeySet();
	static final List<Map<String, String>> signUps = new ArrayList<>();
	/** While set, every request gets an empty 503, as from a server that fails. */
	public static volatile boolean down;

	/** Starts the server once per JVM; a port already taken means it is running. */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		for (String line : Files.readAllLines(Paths.get(System.getProperty("stub.data", "stubs/directory.txt")))) {
			if (!line.isEmpty() && !line.startsWith("#")) {
				records.add(line.split("\\|"));
			}
		}
		for (String[] d : records("device")) {
			registeredDevices.add(d[1]);
		}
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		} catch (BindException e) {
			return;
		}
		server.createContext("/", DirectoryServer::handle);
		server.start();
	}

	static List<String[]> records(String kind) {
		List<String[]> out = new ArrayList<>();
		for (String[] r : records) {
			if (r[0].equals(kind)) {
				out.add(r);
			}
		}
		return out;
	}

	private static void handle(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<>();
		parse(ex.getRequestURI().getRawQuery(), p);
		parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
		String path = ex.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		if (down) {
			ex.sendResponseHeaders(503, -1);
			ex.close();
			return;
		}
		byte[] body;
		String type = "text/plain";
		if (name.endsWith(".png") || name.endsWith(".jpg")) {
			body = png(path.hashCode());
			type = "image/png";
		} else {
			String text = answer(name, p);
			if (text == null) {
				ex.sendResponseHeaders(404, -1);
				ex.close();
				return;
			}
			if (text.startsWith("<")) {
				type = "text/xml";
			}
			body = text.getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	private static void parse(String query, Map<String, String> into) {
		if (query == null || query.isEmpty()) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				into.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	public static String answer(String name, Map<String, String> p) {
		String device = p.getOrDefault("DeviceId", "");
		switch (name) {
		case "UserDataAvailableOrNot.php":
			return registeredDevices.contains(device) ? "Y" : "N";
		case "SendUserInformation.php":
			if (device.isEmpty() || p.getOrDefault("EmailId", "").isEmpty()) {
				return "N";
			}
			registeredDevices.add(device);
			return "Y";
		case "DownLoadCounter.php":
			return countedDevices.contains(device) ? "Y" : "N";
		case "SendDeviceInfoForViewCounter.php":
			return countedDevices.add(device) ? "Y" : "N";
		case "GetLocationList4Android.php":
			return locationsJson(p.get("Country"));
		case "GetSecondCatInfo4Android1.php":
		case "GetSecondCatInfo4Android1_zipcode.php":
			return subcategoryFeed(p);
		case "GetFreeAdvList4Android_auto_suggest_NEW.php":
		case "GetFreeAdvList4Android_auto_suggest.php":
		case "GetFreeAdvList4Android_auto_suggest_1.php":
			return titleFeed(listings(p));
		case "GetFreeAdvList4Android_NEW.php":
		case "GetFreeAdvList4Android_1.php":
		case "GetFreeAdvList4Android.php":
		case "GetFreeAdvList4Android_search_NEW.php":
		case "GetFreeAdvList4Android_search_1.php":
		case "GetFreeAdvList4Android_search.php":
		case "GetFreeAdv_Details.php":
			return listingFeed(listings(p));
		case "CorporateLoginProcess.php":
			for (String[] c : records("corporate")) {
				if (c[1].equals(p.get("UserId")) && c[2].equals(p.get("Password"))) {
					return "Y";
				}
			}
			return "N";
		case "EndUserTableFromProcess.php":
			if (p.getOrDefault("UserName", "").isEmpty() || p.getOrDefault("Email", "").isEmpty()) {
				return "Please fill in your name and e-mail";
			}
			synchronized (signUps) {
				signUps.add(p);
			}
			return "Thank you " + p.get("UserName") + ", your account request is registered";
		case "ForgotPasswordProcess.php":
			return knownEmail(p.getOrDefault("Email", "")) ? "Your password has been sent to " + p.get("Email")
					: "This e-mail is not registered with us";
		case "SendDeviceInfoForAppInstallByPubAgenecy.php":
			for (String[] pub : records("publisher")) {
				if (pub[1].equals(p.get("PubID"))) {
					return "Y";
				}
			}
			return "N";
		case "GetMaskingPhoneNo4Android_ZipN.php":
		case "GetMaskingPhoneNo4Android_ZipY.php":
			return maskedNumber(p);
		case "ls_advertisements.php":
			for (String[] a : records("advert")) {
				if (a[1].equals(p.get("adv_id"))) {
					return a[2];
				}
			}
			return "";
		case "car_bike.xml":
			StringBuilder sb = new StringBuilder("<rss><channel><title>Car and Bike</title>");
			for (String[] c : records("carbike")) {
				sb.append("<item>").append(tag("title", c[1])).append(tag("description", c[2]))
						.append(tag("link", c[3])).append(tag("image", c[3] + ".png")).append("</item>");
			}
			return sb.append("</channel></rss>").toString();
		default:
			return null;
		}
	}

	private static boolean knownEmail(String email) {
		for (String[] c : records("corporate")) {
			if (c[3].equalsIgnoreCase(email)) {
				return true;
			}
		}
		synchronized (signUps) {
			for (Map<String, String> s : signUps) {
				if (email.equalsIgnoreCase(s.get("Email"))) {
					return true;
				}
			}
		}
		return false;
	}

	/** The location a request names by LocId, by ZipCode or by CountryName and CityName; null when none. */
	static String[] location(Map<String, String> p) {
		String id = first(p, "LocId", "LocID", "LOCID");
		for (String[] l : records("location")) {
			if (id != null ? l[1].equals(id)
					: p.containsKey("ZipCode") ? l[5].equals(p.get("ZipCode"))
							: l[2].equalsIgnoreCase(p.get("CountryName")) && l[4].equalsIgnoreCase(p.get("CityName"))) {
				return l;
			}
		}
		return null;
	}

	private static String first(Map<String, String> p, String... keys) {
		for (String k : keys) {
			if (p.get(k) != null && !p.get(k).isEmpty()) {
				return p.get(k);
			}
		}
		return null;
	}

	static List<String[]> listings(Map<String, String> p) {
		List<String[]> out = new ArrayList<>();
		String[] loc = p.containsKey("titleid") ? null : location(p);
		if (loc == null && !p.containsKey("titleid")) {
			return out;
		}
		String query = p.getOrDefault("SearchQuery", "").toLowerCase();
		for (String[] l : records("listing")) {
			if ((loc == null || l[4].equals(loc[1]))
					&& (!p.containsKey("titleid") || l[1].equals(p.get("titleid")))
					&& (!p.containsKey("PrimCatId") || l[2].equals(p.get("PrimCatId")))
					&& (!p.containsKey("SecCatId") || l[3].equals(p.get("SecCatId")))
					&& (l[5].toLowerCase().contains(query) || l[6].toLowerCase().contains(query))) {
				out.add(l);
			}
		}
		return out;
	}

	private static String locationsJson(String country) {
		StringBuilder sb = new StringBuilder("[");
		for (String[] l : records("location")) {
			if (country == null || l[2].equalsIgnoreCase(country)) {
				sb.append(sb.length() > 1 ? "," : "").append(String.format(
						"{\"LOC_ID\":\"%s\",\"Country\":\"%s\",\"State\":\"%s\",\"District\":\"%s\"}", l[1], l[2], l[3], l[4]));
			}
		}
		return sb.append("]").toString();
	}

	private static String subcategoryFeed(Map<String, String> p) {
		String[] loc = location(p);
		StringBuilder sb = new StringBuilder("<rss><channel><title>Subcategories</title>");
		for (String[] s : records("subcategory")) {
			if (loc != null && s[1].equals(p.get("PrimCatId"))) {
				sb.append("<item>").append(tag("title", s[4])).append(tag("description", s[2] + " in " + loc[4]))
						.append(tag("link", "http://directory.example/sub/" + s[3])).append(tag("PrimCatId", s[1]))
						.append(tag("PrimCatName", s[2])).append(tag("SubCatId", s[3])).append(tag("SubCatName", s[4]))
						.append(tag("CountryName", loc[2])).append(tag("StateName", loc[3]))
						.append(tag("DistrictName", loc[4]))
						.append(tag("image", "http://directory.example/images/sub" + s[3] + ".png")).append("</item>");
			}
		}
		return sb.append("</channel></rss>").toString();
	}

	private static String titleFeed(List<String[]> listings) {
		StringBuilder sb = new StringBuilder("<rss><channel>");
		for (String[] l : listings) {
			sb.append("<item>").append(tag("title1", l[5])).append("</item>");
		}
		return sb.append("</channel></rss>").toString();
	}

	private static String listingFeed(List<String[]> listings) {
		StringBuilder sb = new StringBuilder("<rss><channel><title>Listings</title>");
		for (String[] l : listings) {
			String[] loc = location(Map.of("LocId", l[4]));
			String img = "http://listings.example/images/" + l[1];
			String[][] tags = { { "titleid", l[1] }, { "image", img + "_0.png" }, { "title", l[5] },
					{ "description", l[6] }, { "Address1", l[7] }, { "Address2", l[8] }, { "CityDistrict", loc[4] },
					{ "Locality", l[9] }, { "Country", loc[2] }, { "LocId", l[4] }, { "PerName1", l[10] },
					{ "PerName2", l[10] }, { "Email1", l[11] }, { "Phone1", l[12] }, { "Phone2", l[13] },
					{ "WebsiteAdd", l[14] }, { "gps_latitude", "18.52" }, { "gps_longitude", "73.85" },
					{ "booking_link", l[14] + "/book" }, { "expiry_date", "2030-12-31" }, { "PrimCatId", l[2] },
					{ "SecCatId", l[3] }, { "pubDate", "2026-01-01" }, { "img1", img + "_1.png" },
					{ "img2", img + "_2.png" }, { "img3", img + "_3.png" },
					{ "link", "http://listings.example/item/" + l[1] } };
			sb.append("<item>");
			for (String[] t : tags) {
				if (!t[1].isEmpty()) {
					sb.append(tag(t[0], t[1]));
				}
			}
			sb.append("</item>");
		}
		return sb.append("</channel></rss>").toString();
	}

	private static String maskedNumber(Map<String, String> p) {
		String[] loc = location(p);
		for (String[] m : records("mask")) {
			if (loc != null && m[1].equals(p.get("PrimCatId")) && m[2].equals(loc[1])) {
				return m[3];
			}
		}
		return "";
	}

	private static String tag(String name, String value) {
		return "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">";
	}

	/** A small PNG of one solid colour, taken from the seed. */
	static byte[] png(int seed) throws IOException {
		int size = 16;
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < size; y++) {
			raw.write(0);
			for (int x = 0; x < size; x++) {
				raw.write(new byte[] { (byte) (seed >> 16), (byte) (seed >> 8), (byte) seed });
			}
		}
		ByteArrayOutputStream idat = new ByteArrayOutputStream();
		try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
			z.write(raw.toByteArray());
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(out, "IHDR", new byte[] { 0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0 });
		chunk(out, "IDAT", idat.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		out.write(new byte[] { (byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length });
		out.write(t);
		out.write(data);
		long c = crc.getValue();
		out.write(new byte[] { (byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c });
	}
}

/*
 * Stand-in for the app's server, which cannot be had here: a small working replacement that
 * serves the four calls the app makes (POST login, searchall, offices, nearby) on this machine's
 * loopback, from the users, sites and offices of a JSON data file. Every answer is
 * {status, message, data}; status 1 is success. Its settings are in stubs/server/server.properties.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {

    private static final double EARTH_RADIUS_KM = 6371.0;

    private final HttpServer server;
    private final JsonObject data;
    private final double radiusKm;
    private final Set<String> authKeys = ConcurrentHashMap.newKeySet();

    /**
     * Starts the server with stubs/server/server.properties; system properties stub.host,
     * stub.port, stub.data and stub.radius_km take the place of the file's settings.
     */
    public static void main(String[] args) throws IOException {
        Properties settings = settings();
        new StubServer(settings);
        System.out.println("Stub server on http://" + settings.getProperty("host") + ":" + settings.getProperty("port")
                + "/ with the data of " + settings.getProperty("data"));
    }

    public static Properties settings() throws IOException {
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty("stub.settings", "stubs/server/server.properties"))) {
            settings.load(in);
        }
        for (String name : new String[]{"host", "port", "data", "radius_km"}) {
            String value = System.getProperty("stub." + name);
            if (value != null) {
                settings.setProperty(name, value);
            }
        }
        return settings;
    }

    public StubServer(Properties settings) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(settings.getProperty("data")), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        radiusKm = Double.parseDouble(settings.getProperty("radius_km"));
        server = HttpServer.create(new InetSocketAddress(settings.getProperty("host"),
                Integer.parseInt(settings.getProperty("port"))), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject answer;
        int code = 200;
        if (!"POST".equals(exchange.getRequestMethod())) {
            code = 405;
            answer = answer(0, "Only POST is served", null);
        } else {
            JsonObject body;
            try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                JsonElement element = JsonParser.parseReader(reader);
                body = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                body = new JsonObject();
            }
            switch (path) {
                case "/login":
                    answer = login(body);
                    break;
                case "/searchall":
                    answer = authorized(body) ? answer(1, "Sites", data.getAsJsonArray("sites")) : unauthorized();
                    break;
                case "/offices":
                    answer = authorized(body) ? answer(1, "Offices", data.getAsJsonArray("offices")) : unauthorized();
                    break;
                case "/nearby":
                    answer = authorized(body) ? nearby(body) : unauthorized();
                    break;
                default:
                    code = 404;
                    answer = answer(0, "Not found: " + path, null);
            }
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject answer(int status, String message, JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        if (payload != null) {
            answer.add("data", payload);
        }
        return answer;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * The app sends the SHA-256 hex digest of the password; the data file holds the password.
     */
    private JsonObject login(JsonObject body) {
        String email = text(body, "email");
        String password = text(body, "password");
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (text(user, "email").equalsIgnoreCase(email) && sha256(text(user, "password")).equalsIgnoreCase(password)) {
                JsonObject tokens = new JsonObject();
                String authKey = UUID.randomUUID().toString();
                authKeys.add(authKey);
                tokens.addProperty("oauth_token", UUID.randomUUID().toString());
                tokens.addProperty("auth_key", authKey);
                return answer(1, "Login successful", tokens);
            }
        }
        return answer(0, "Invalid email or password", null);
    }

    private boolean authorized(JsonObject body) {
        return authKeys.contains(text(body, "auth_key"));
    }

    private static JsonObject unauthorized() {
        return answer(0, "Your session has expired. Please log in again.", null);
    }

    /**
     * The sites within radius_km of lat and lng, one per ref, nearest first.
     */
    private JsonObject nearby(JsonObject body) {
        double lat, lng;
        try {
            lat = Double.parseDouble(text(body, "lat"));
            lng = Double.parseDouble(text(body, "lng"));
        } catch (NumberFormatException e) {
            return answer(0, "Invalid location", null);
        }
        List<double[]> found = new ArrayList<>();
        JsonArray sites = data.getAsJsonArray("sites");
        for (int i = 0; i < sites.size(); i++) {
            JsonObject site = sites.get(i).getAsJsonObject();
            try {
                double km = distanceKm(lat, lng, Double.parseDouble(text(site, "lat")), Double.parseDouble(text(site, "lng")));
                if (km <= radiusKm) {
                    found.add(new double[]{km, i});
                }
            } catch (NumberFormatException e) {
                // a site without a location is never near
            }
        }
        found.sort((a, b) -> Double.compare(a[0], b[0]));
        JsonArray near = new JsonArray();
        Set<String> refs = new HashSet<>();
        for (double[] hit : found) {
            JsonObject site = sites.get((int) hit[1]).getAsJsonObject();
            if (refs.add(text(site, "ref"))) {
                JsonObject item = new JsonObject();
                item.addProperty("site_ref", text(site, "ref"));
                item.addProperty("property_name", text(site, "property"));
                item.addProperty("forest_code", text(site, "forest"));
                item.addProperty("county", text(site, "county"));
                item.addProperty("lat", text(site, "lat"));
                item.addProperty("lng", text(site, "lng"));
                near.add(item);
            }
        }
        return answer(1, near.size() + " sites near you", near);
    }

    /**
     * Great-circle distance by the haversine formula.
     */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

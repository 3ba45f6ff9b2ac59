/*
 * Stand-in for the Elbevia app's backend, and for the live-streaming API and the voice-token
 * service the app talks to. All data lives in memory, seeded from stubs/server/seed.json (read
 * relative to the working directory); reset() goes back to the seed. It listens on 127.0.0.1 at
 * the port of the "elbevia.server" system property, the setting URLs.base reads (default
 * http://localhost:8089/). Payments are never taken: orders and VR purchases stay unpaid.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class StubServer {

    private static final String SEED = "stubs/server/seed.json";
    private static final String JSON = "application/json; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";
    /** The usertype of a tour host (KEYs.ADMIN in the app). */
    private static final String ADMIN = "admin";
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Random RANDOM = new Random();
    static final Object LOCK = new Object();

    private static HttpServer http;

    // Everything below is guarded by LOCK. Seeded records and the ones created at run time
    // (users, addresses, orders, purchases, bookings, contacts) are JSON objects inside db.
    private static JsonObject db;
    private static Map<String, Integer> tokens;
    private static Map<Integer, LinkedHashMap<String, Integer>> carts;
    private static Set<String> favs;
    private static Map<String, JsonObject> streams;
    private static int nextUserId;
    private static int nextAddressId;
    private static int nextPaymentId;
    private static int nextBookingId;
    private static int nextContactId;

    private StubServer() {
    }

    // ---------------------------------------------------------------- public API

    /** Starts the server once; later calls do nothing. Loads the seed if reset() has not run. */
    public static void start() {
        synchronized (LOCK) {
            if (http != null) {
                return;
            }
            if (db == null) {
                reset();
            }
            URI uri = URI.create(base());
            int port = uri.getPort() == -1 ? 80 : uri.getPort();
            try {
                HttpServer server = HttpServer.create(
                        new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
                server.createContext("/", StubServer::handle);
                // Started from a daemon thread, whose daemon flag the dispatcher thread inherits,
                // so the server never keeps a JVM (a test run) alive.
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                http = server;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    /** Drops all state (accounts, tokens, carts, orders, streams...) and reloads the seed. */
    public static void reset() {
        synchronized (LOCK) {
            String text;
            try {
                text = Files.readString(Path.of(SEED));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            db = withBase(JsonParser.parseString(text)).getAsJsonObject();
            for (String name : List.of("addresses", "orders", "purchases", "bookings", "contacts")) {
                if (!db.has(name)) {
                    db.add(name, new JsonArray());
                }
            }
            tokens = new HashMap<>();
            carts = new HashMap<>();
            favs = new HashSet<>();
            streams = new HashMap<>();
            nextUserId = 1;
            for (JsonObject u : rows("users")) {
                nextUserId = Math.max(nextUserId, id(u) + 1);
            }
            nextAddressId = 1;
            nextPaymentId = 1001; // orders and VR purchases share these ids
            nextBookingId = 1;
            nextContactId = 1;
        }
    }

    /** Copies of the kept place bookings (the reservation form's fields plus id, user, place). */
    public static List<JsonObject> bookings() {
        return copies("bookings");
    }

    /** Copies of the kept contact messages (name, email, msg, user or null). */
    public static List<JsonObject> contactMessages() {
        return copies("contacts");
    }

    /** Copies of the VR purchases (id, user, place, promocode, amount, paid...). */
    public static List<JsonObject> purchases() {
        return copies("purchases");
    }

    /** A copy of the live stream with this id (name, state, aspect ratio...), or null. */
    public static JsonObject liveStream(String id) {
        synchronized (LOCK) {
            JsonObject stream = streams.get(id);
            return stream == null ? null : stream.deepCopy();
        }
    }

    /** Runs the server until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Elbevia stand-in server on " + base());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static String base() {
        return System.getProperty("elbevia.server", "http://localhost:8089/");
    }

    private static void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(ex);
            synchronized (LOCK) {
                reply = route(r);
            }
        } catch (Fail f) {
            reply = error(f.status, f.getMessage());
        } catch (RuntimeException e) {
            reply = error(500, "Server error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Reply route(Req r) {
        if (r.is("GET", "images/*")) {
            return new Reply(200, "image/png", Png.solid(64, 48, colour(r.seg[1])));
        }
        if (r.is("GET", "payorder/*")) {
            return payOrderPage(r.seg[1]);
        }
        if (r.is("GET", "paybought/*")) {
            return payBoughtPage(r.seg[1]);
        }
        if (r.is("GET", "purchase_ok_mob")) {
            return page(200, "Payment complete", "<p>Thank you, your payment has been received.</p>");
        }

        if (r.is("POST", "streaming/live_streams")) return ok(createStream(r));
        if (r.is("PUT", "streaming/live_streams/*/start")) return ok(startStream(r.seg[2]));
        if (r.is("PUT", "streaming/live_streams/*/stop")) return ok(stopStream(r.seg[2]));
        if (r.is("GET", "streaming/live_streams/*/state")) return ok(streamState(r.seg[2]));
        if (r.is("POST", "agora/token")) return ok(voiceToken(r));

        if (r.is("POST", "api/register")) return ok(register(r));
        if (r.is("POST", "api/login")) return ok(login(r));
        if (r.is("GET", "api/activate/*/*/*")) return ok(activate(r));
        if (r.is("GET", "api/user")) return ok(userInfo(r));
        if (r.is("POST", "api/user/update")) return ok(updateUser(r));
        if (r.is("POST", "api/user/password")) return ok(updatePassword(r));

        if (r.is("GET", "api/addresses")) return ok(addresses(r));
        if (r.is("POST", "api/addresses/add")) return ok(addAddress(r));
        if (r.is("POST", "api/addresses/update")) return ok(updateAddress(r));
        if (r.is("GET", "api/addresses/delete/*")) return ok(deleteAddress(r, r.seg[3]));

        if (r.is("GET", "api/home/*")) return ok(home(r, r.seg[2]));
        if (r.is("GET", "api/countries")) return ok(obj("countries", db.get("countries").deepCopy()));
        if (r.is("GET", "api/allcountries")) return ok(obj("countries", db.get("all_countries").deepCopy()));
        if (r.is("GET", "api/locations/*")) return ok(locations(r.seg[2]));
        if (r.is("GET", "api/places/*")) return ok(places(null, r.seg[2]));
        if (r.is("GET", "api/user/places/*")) return ok(places(needUser(r), r.seg[3]));
        if (r.is("GET", "api/videos/*")) return ok(tourVideos(r.seg[2]));
        if (r.is("POST", "api/buyplace")) return ok(buyPlace(r));
        if (r.is("POST", "api/bookplace")) return ok(bookPlace(r));
        if (r.is("GET", "api/myplaces")) return ok(myPlaces(r));
        if (r.is("POST", "api/myplaces/vr")) return ok(updatePlaceVR(r));
        if (r.is("POST", "api/myplaces/status")) return ok(updatePlaceStatus(r));

        if (r.is("GET", "api/categories")) return ok(obj("categories", db.get("categories").deepCopy()));
        if (r.is("GET", "api/products/*")) return ok(products(null, null, r.seg[2]));
        if (r.is("GET", "api/user/products/*")) return ok(products(needUser(r), null, r.seg[3]));
        if (r.is("GET", "api/tourproducts/*/*")) return ok(products(null, r.seg[2], r.seg[3]));
        if (r.is("GET", "api/user/tourproducts/*/*")) return ok(products(needUser(r), r.seg[3], r.seg[4]));
        if (r.is("GET", "api/cart")) return ok(cartJson(needUser(r), null));
        if (r.is("POST", "api/cart/add")) return ok(addToCart(r));
        if (r.is("POST", "api/cart/remove")) return ok(removeFromCart(r));
        if (r.is("GET", "api/cart/clear")) return ok(clearCart(r));
        if (r.is("POST", "api/orders/save")) return ok(saveOrder(r));
        if (r.is("GET", "api/orders")) return ok(myOrders(r));

        if (r.is("GET", "api/favourites")) return ok(favourites(r));
        if (r.is("POST", "api/favourites/add")) return ok(addFavourite(r));
        if (r.is("POST", "api/favourites/remove")) return ok(removeFavourite(r));
        if (r.is("GET", "api/about")) return ok(obj("response", db.get("about").deepCopy()));
        if (r.is("POST", "api/contact")) return ok(sendContact(r));

        if (r.pathMatched) {
            throw new Fail(405, "Method not allowed");
        }
        throw new Fail(404, "Not found");
    }

    // ---------------------------------------------------------------- accounts

    private static JsonObject register(Req r) {
        String name = r.in("name");
        String email = r.in("email");
        String phone = r.in("phone");
        String password = str(r.body, "password");
        if (name.isEmpty() || email.isEmpty() || phone.isEmpty() || password.isEmpty()) {
            throw new Fail(422, "Name, email, phone and password are required");
        }
        if (r.body.has("password_confirmation") && !password.equals(str(r.body, "password_confirmation"))) {
            throw new Fail(422, "The password confirmation does not match");
        }
        if (userByLogin(email) != null) {
            throw new Fail(422, "The email has already been taken");
        }
        if (userByLogin(phone) != null) {
            throw new Fail(422, "The phone has already been taken");
        }
        JsonObject u = obj("id", nextUserId++, "name", name, "email", email, "phone", phone,
                "password", password, "usertype", "user", "active", false);
        list("users").add(u);
        String msg = "Your account has been created, please activate it";
        return obj("message", msg, "user", account(u, "2", msg));
    }

    private static JsonObject activate(Req r) {
        // activate/{id}/{phone}/{1 to activate}
        JsonObject u = find("users", "id", r.seg[2]);
        if (u == null || !str(u, "phone").equals(r.seg[3])) {
            throw new Fail(404, "No account matches this id and phone number");
        }
        boolean on = r.seg[4].equals("1");
        u.addProperty("active", on);
        if (!on) {
            return obj("user", account(u, "0", "Your account is not activated"));
        }
        return loggedIn(u, "Your account is now active");
    }

    private static JsonObject login(Req r) {
        // The app sends either the email or the phone number ("+<digits>") under "email".
        JsonObject u = userByLogin(r.in("email"));
        if (u == null || !str(u, "password").equals(str(r.body, "password"))) {
            throw new Fail(401, "Wrong email, phone number or password");
        }
        if (!bool(u, "active")) {
            return obj("user", account(u, "0", "Your account is not activated"));
        }
        return loggedIn(u, "Welcome back");
    }

    private static JsonObject loggedIn(JsonObject u, String msg) {
        String token = randomHex(40);
        tokens.put(token, id(u));
        return obj("access_token", token, "token_type", "Bearer", "user", account(u, "1", msg));
    }

    private static JsonObject account(JsonObject u, String code, String msg) {
        return obj("id", id(u), "name", str(u, "name"), "email", str(u, "email"),
                "phone", str(u, "phone"), "usertype", str(u, "usertype"), "code", code, "msg", msg);
    }

    private static JsonObject profile(JsonObject u) {
        return obj("id", id(u), "name", str(u, "name"), "email", str(u, "email"),
                "phone", str(u, "phone"), "usertype", str(u, "usertype"));
    }

    private static JsonObject userInfo(Req r) {
        JsonObject u = needUser(r);
        JsonObject reply = profile(u);
        reply.add("userInfo", profile(u));
        return reply;
    }

    private static JsonObject updateUser(Req r) {
        JsonObject u = needUser(r);
        String name = r.in("name");
        if (name.isEmpty()) {
            throw new Fail(422, "The name field is required");
        }
        u.addProperty("name", name);
        return obj("message", "Your profile has been updated", "userInfo", profile(u));
    }

    private static JsonObject updatePassword(Req r) {
        JsonObject u = needUser(r);
        if (!str(u, "password").equals(str(r.body, "oldpassword"))) {
            throw new Fail(422, "The old password is not correct");
        }
        String password = str(r.body, "newpassword");
        if (password.isEmpty()) {
            throw new Fail(422, "The new password is required");
        }
        u.addProperty("password", password);
        return obj("message", "Your password has been updated");
    }

    private static JsonObject userByLogin(String login) {
        for (JsonObject u : rows("users")) {
            if (str(u, "email").equalsIgnoreCase(login) || str(u, "phone").equals(login)) {
                return u;
            }
        }
        return null;
    }

    /** The user of the request's bearer token, or null. */
    private static JsonObject user(Req r) {
        if (r.auth == null || !r.auth.startsWith("Bearer ")) {
            return null;
        }
        Integer id = tokens.get(r.auth.substring(7).trim());
        return id == null ? null : find("users", "id", String.valueOf(id));
    }

    private static JsonObject needUser(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            throw new Fail(401, "Please login first");
        }
        return u;
    }

    // ---------------------------------------------------------------- addresses

    private static JsonObject addresses(Req r) {
        JsonObject u = needUser(r);
        JsonArray out = new JsonArray();
        for (JsonObject a : addressesOf(u)) {
            out.add(addressJson(a));
        }
        return obj("Myaddresses", out);
    }

    private static JsonObject addAddress(Req r) {
        JsonObject u = needUser(r);
        JsonObject a = new JsonObject();
        fillAddress(r, a);
        a.addProperty("id", nextAddressId++);
        a.addProperty("user", id(u));
        a.addProperty("is_default", false);
        list("addresses").add(a);
        // The first address is the default whatever the switch said: there is always one.
        if (bool(r.body, "is_default") || addressesOf(u).size() == 1) {
            makeDefault(u, a);
        }
        return obj("message", "Address added", "address", addressJson(a));
    }

    private static JsonObject updateAddress(Req r) {
        JsonObject u = needUser(r);
        JsonObject a = find("addresses", "id", r.in("id"));
        if (a == null || owner(a) != id(u)) {
            throw new Fail(404, "Address not found");
        }
        fillAddress(r, a);
        if (bool(r.body, "is_default")) {
            makeDefault(u, a);
        } else if (bool(a, "is_default")) {
            // Unset on the default: the next address takes over, if there is one.
            for (JsonObject other : addressesOf(u)) {
                if (other != a) {
                    makeDefault(u, other);
                    break;
                }
            }
        }
        return obj("message", "Address updated", "address", addressJson(a));
    }

    private static JsonObject deleteAddress(Req r, String id) {
        JsonObject u = needUser(r);
        JsonObject a = find("addresses", "id", id);
        if (a == null || owner(a) != id(u)) {
            throw new Fail(404, "Address not found");
        }
        list("addresses").remove(a);
        if (bool(a, "is_default")) {
            for (JsonObject other : rows("addresses")) {
                if (owner(other) == owner(a)) {
                    other.addProperty("is_default", true);
                    break;
                }
            }
        }
        return obj("message", "Address deleted");
    }

    private static void fillAddress(Req r, JsonObject a) {
        String[] keys = {"name", "email", "phone", "address"};
        for (String key : keys) {
            if (r.in(key).isEmpty()) {
                throw new Fail(422, "The " + key + " field is required");
            }
        }
        String country = r.in("country");
        if (find("all_countries", "id", country) == null) {
            throw new Fail(422, "Please select your country");
        }
        for (String key : keys) {
            a.addProperty(key, r.in(key));
        }
        a.addProperty("country", country);
    }

    private static List<JsonObject> addressesOf(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows("addresses")) {
            if (owner(a) == id(u)) {
                out.add(a);
            }
        }
        return out;
    }

    private static void makeDefault(JsonObject u, JsonObject chosen) {
        for (JsonObject a : addressesOf(u)) {
            a.addProperty("is_default", a == chosen);
        }
    }

    private static JsonObject addressJson(JsonObject a) {
        return obj("id", id(a), "name", str(a, "name"), "email", str(a, "email"),
                "phone", str(a, "phone"), "address", str(a, "address"),
                "countryid", str(a, "country"), "countryname", countryName(str(a, "country")),
                "is_default", bool(a, "is_default"));
    }

    private static String countryName(String id) {
        return str(find("all_countries", "id", id), "name");
    }

    // ---------------------------------------------------------------- home, tours, places

    private static JsonObject home(Req r, String countryId) {
        JsonObject country = null;
        if (!countryId.isEmpty()) {
            country = find("countries", "id", countryId);
            if (country == null) {
                throw new Fail(404, "Country not found");
            }
        }
        JsonArray current = new JsonArray();
        JsonArray upcoming = new JsonArray();
        for (JsonObject t : rows("tours")) {
            if (country == null || str(t, "country").equals(countryId)) {
                (bool(t, "upcoming") ? upcoming : current).add(tourJson(t));
            }
        }
        JsonObject u = user(r);
        JsonArray featured = new JsonArray();
        for (JsonObject p : rows("products")) {
            if (!bool(p, "featured")) {
                continue;
            }
            if (country != null && !str(find("tours", "id", str(p, "tour")), "country").equals(countryId)) {
                continue;
            }
            featured.add(productJson(p, u));
        }
        JsonObject reply = obj("home", obj("featured_products", featured, "currenttours", current,
                "upcoming", upcoming));
        if (country != null) {
            reply.add("country", country.deepCopy());
        }
        return reply;
    }

    private static JsonObject tourJson(JsonObject t) {
        return obj("id", str(t, "id"), "title", str(t, "title"), "image", str(t, "image"),
                "date", str(t, "date"), "city", str(t, "city"), "map_image", str(t, "map_image"),
                "vrvideo_image", str(t, "vrvideo_image"), "ecommerce_image", str(t, "ecommerce_image"));
    }

    private static JsonObject locations(String tour) {
        JsonArray out = new JsonArray();
        for (JsonObject l : rows("locations")) {
            if (str(l, "tour").equals(tour)) {
                out.add(obj("id", str(l, "id"), "location_name", str(l, "location_name")));
            }
        }
        return obj("locations", out);
    }

    private static JsonObject places(JsonObject u, String location) {
        JsonArray out = new JsonArray();
        for (JsonObject p : rows("places")) {
            if (str(p, "location").equals(location)) {
                out.add(placeJson(p, u));
            }
        }
        return obj("places", out);
    }

    /** A place as the places list shows it; isliked and is_bought are for u (false for guests). */
    private static JsonObject placeJson(JsonObject p, JsonObject u) {
        String id = str(p, "id");
        return obj("id", id, "place_name", str(p, "place_name"), "place_img", str(p, "place_img"),
                "place_details", str(p, "place_details"), "location_name", locationName(p),
                "date", str(p, "date"), "time", str(p, "time"),
                "is_available", bool(p, "is_available"), "vr", bool(p, "vr"),
                "recorded", bool(p, "recorded"), "recordurl", str(p, "recordurl"),
                "hasoffer", num(p, "oldprice") > num(p, "price"),
                "sellprice", money(num(p, "price")), "oldprice", money(num(p, "oldprice")),
                "isliked", u != null && favs.contains(favKey(u, "l", id)),
                "is_bought", u != null && paidPurchase(u, id),
                "gallery", array(p, "gallery"), "videos", array(p, "videos"));
    }

    private static String locationName(JsonObject place) {
        return str(find("locations", "id", str(place, "location")), "location_name");
    }

    private static JsonObject tourVideos(String tour) {
        JsonArray videos = new JsonArray();
        for (JsonObject l : rows("locations")) {
            if (!str(l, "tour").equals(tour)) {
                continue;
            }
            for (JsonObject p : rows("places")) {
                if (str(p, "location").equals(str(l, "id"))) {
                    videos.addAll(array(p, "videos"));
                }
            }
        }
        return obj("videos", videos);
    }

    private static JsonObject bookPlace(Req r) {
        JsonObject u = needUser(r);
        JsonObject p = find("places", "id", r.in("place"));
        if (p == null) {
            throw new Fail(404, "Place not found");
        }
        String[] required = {"first_name", "last_name", "email", "phone",
                "visit_date_year", "visit_date_month", "visit_date_day"};
        for (String key : required) {
            if (r.in(key).isEmpty()) {
                throw new Fail(422, "Please fill all data");
            }
        }
        JsonObject booking = obj("id", nextBookingId++, "user", id(u), "place", str(p, "id"),
                "place_name", str(p, "place_name"), "created", now());
        for (String key : new String[] {"first_name", "last_name", "email", "phone", "visit_date_year",
                "visit_date_month", "visit_date_day", "contact_way", "contact_time", "notes"}) {
            booking.addProperty(key, r.in(key));
        }
        list("bookings").add(booking);
        return obj("message", "Your reservation request has been sent", "booking_id", id(booking));
    }

    private static JsonObject buyPlace(Req r) {
        JsonObject u = needUser(r);
        JsonObject p = find("places", "id", r.in("place"));
        if (p == null) {
            throw new Fail(404, "Place not found");
        }
        if (!bool(p, "vr")) {
            throw new Fail(422, "This tour can't be bought, please book it");
        }
        if (!bool(p, "is_available")) {
            throw new Fail(422, "This tour is not available");
        }
        JsonObject promo = promo(r.in("promocode"));
        JsonObject purchase = null;
        for (JsonObject b : rows("purchases")) {
            if (owner(b) == id(u) && str(b, "place").equals(str(p, "id"))) {
                purchase = b;
            }
        }
        if (purchase != null && bool(purchase, "paid")) {
            // boughtid 0: nothing to pay, the app goes to My Tours.
            return obj("message", "You already bought this tour", "response", obj("boughtid", 0));
        }
        if (purchase == null) {
            purchase = obj("id", nextPaymentId++, "user", id(u), "place", str(p, "id"), "paid", false,
                    "created", now());
            list("purchases").add(purchase);
        }
        // A second try before paying reuses the unpaid purchase with the new promo code.
        double price = num(p, "price");
        double discount = promo == null ? 0 : round2(price * num(promo, "discount") / 100);
        purchase.addProperty("promocode", promo == null ? "" : str(promo, "code"));
        purchase.addProperty("discount", discount);
        purchase.addProperty("amount", money(price - discount));
        for (String key : new String[] {"first_name", "last_name", "email", "phone"}) {
            purchase.addProperty(key, r.in(key));
        }
        return obj("message", "Please complete the payment",
                "response", obj("boughtid", id(purchase), "amount", str(purchase, "amount")));
    }

    private static boolean paidPurchase(JsonObject u, String placeId) {
        for (JsonObject b : rows("purchases")) {
            if (owner(b) == id(u) && str(b, "place").equals(placeId) && bool(b, "paid")) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject myPlaces(Req r) {
        JsonObject u = needUser(r);
        JsonArray out = new JsonArray();
        if (ADMIN.equals(str(u, "usertype"))) {
            // A host sees the places they run, with the stream fields they set.
            for (JsonObject p : rows("places")) {
                if (id(u) == (int) num(p, "host")) {
                    JsonObject row = placeRow(p);
                    for (String key : new String[] {"vr_id", "vr_link", "vr_hls", "vr_token"}) {
                        row.addProperty(key, str(p, key));
                    }
                    out.add(row);
                }
            }
        } else {
            // A user sees their purchases, one per place. The row id is the place id: listeners
            // join the voice channel "ELBEVIA_" + that id, as the host does.
            for (JsonObject b : rows("purchases")) {
                if (owner(b) != id(u)) {
                    continue;
                }
                JsonObject p = find("places", "id", str(b, "place"));
                JsonObject row = placeRow(p);
                boolean paid = bool(b, "paid");
                row.addProperty("is_paid", paid);
                if (paid) {
                    row.addProperty("vr_hls", str(p, "vr_hls"));
                    row.addProperty("vr_token", str(p, "vr_token"));
                }
                out.add(row);
            }
        }
        return obj("myboughtplaces", out);
    }

    private static JsonObject placeRow(JsonObject p) {
        JsonObject location = find("locations", "id", str(p, "location"));
        JsonObject tour = find("tours", "id", str(location, "tour"));
        JsonObject host = find("users", "id", str(p, "host"));
        return obj("id", (int) num(p, "id"), "place_img", str(p, "place_img"),
                "place_name", str(p, "place_name"), "place_details", str(p, "place_details"),
                "place_tourguidename", str(host, "name"), "place_tourguide", str(p, "host"),
                "tour_title", str(tour, "title"), "location_name", str(location, "location_name"),
                "date", str(p, "date"), "time", str(p, "time"),
                "is_available", bool(p, "is_available"), "status", str(p, "status"),
                "recorded", bool(p, "recorded"), "recordurl", str(p, "recordurl"), "vr", bool(p, "vr"));
    }

    private static JsonObject updatePlaceVR(Req r) {
        JsonObject p = hostedPlace(r);
        for (String key : new String[] {"vr_id", "vr_link", "vr_hls", "vr_token"}) {
            if (r.body.has(key)) {
                p.addProperty(key, r.in(key));
            }
        }
        return obj("message", "The tour stream has been saved");
    }

    private static JsonObject updatePlaceStatus(Req r) {
        JsonObject p = hostedPlace(r);
        String status = r.in("new_status");
        if (!List.of("not_started", "started", "ended").contains(status)) {
            throw new Fail(422, "Unknown tour status");
        }
        p.addProperty("status", status);
        return obj("message", "The tour status has been updated", "status", status);
    }

    private static JsonObject hostedPlace(Req r) {
        JsonObject u = needUser(r);
        JsonObject p = find("places", "id", r.in("place_id"));
        if (p == null) {
            throw new Fail(404, "Place not found");
        }
        if ((int) num(p, "host") != id(u)) {
            throw new Fail(403, "Only the host of this tour can change it");
        }
        return p;
    }

    // ---------------------------------------------------------------- shop

    private static JsonObject products(JsonObject u, String tour, String category) {
        JsonArray out = new JsonArray();
        for (JsonObject p : rows("products")) {
            if (str(p, "category").equals(category) && (tour == null || str(p, "tour").equals(tour))) {
                out.add(productJson(p, u));
            }
        }
        return obj("products", out);
    }

    private static JsonObject productJson(JsonObject p, JsonObject u) {
        String id = str(p, "id");
        return obj("id", id, "name", str(p, "name"), "image", str(p, "image"),
                "intro", str(p, "intro"), "details", str(p, "details"), "rate", str(p, "rate"),
                "total_reviews", (int) num(p, "total_reviews"), "sell_price", money(num(p, "price")),
                "isliked", u != null && favs.contains(favKey(u, "p", id)));
    }

    private static LinkedHashMap<String, Integer> cart(JsonObject u) {
        return carts.computeIfAbsent(id(u), k -> new LinkedHashMap<>());
    }

    private static JsonObject cartJson(JsonObject u, String message) {
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Integer> e : cart(u).entrySet()) {
            JsonObject p = find("products", "id", e.getKey());
            JsonObject category = find("categories", "id", str(p, "category"));
            items.add(obj("id", str(p, "id"), "code", str(p, "code"), "name", str(p, "name"),
                    "image", str(p, "image"), "categoryid", str(p, "category"),
                    "category", str(category, "name"), "intro", str(p, "intro"),
                    "details", str(p, "details"), "quantity", e.getValue(), "price", num(p, "price")));
        }
        JsonObject reply = obj("cartitems", items);
        if (message != null) {
            reply.addProperty("message", message);
        }
        return reply;
    }

    private static JsonObject addToCart(Req r) {
        JsonObject u = needUser(r);
        String product = r.in("product");
        if (find("products", "id", product) == null) {
            throw new Fail(404, "Product not found");
        }
        int quantity;
        try {
            quantity = Integer.parseInt(r.in("quantity"));
        } catch (NumberFormatException e) {
            throw new Fail(422, "The quantity must be a whole number");
        }
        if (quantity < 1) {
            throw new Fail(422, "The quantity must be at least 1");
        }
        // The quantity sent replaces the one in the cart (the cart's + and - send the new value).
        cart(u).put(product, quantity);
        return cartJson(u, "Cart updated");
    }

    private static JsonObject removeFromCart(Req r) {
        JsonObject u = needUser(r);
        if (cart(u).remove(r.in("product")) == null) {
            throw new Fail(404, "This product is not in your cart");
        }
        return cartJson(u, "Removed from cart");
    }

    private static JsonObject clearCart(Req r) {
        JsonObject u = needUser(r);
        cart(u).clear();
        return cartJson(u, "Cart cleared");
    }

    private static JsonObject saveOrder(Req r) {
        JsonObject u = needUser(r);
        Map<String, Integer> cart = cart(u);
        if (cart.isEmpty()) {
            throw new Fail(422, "Your cart is empty");
        }
        JsonObject address = find("addresses", "id", r.in("oaddress"));
        if (address == null || owner(address) != id(u)) {
            throw new Fail(422, "Please select a shipping address");
        }
        String method = r.in("paymethod");
        if (!method.equals("1") && !method.equals("2")) {
            throw new Fail(422, "Please select a payment method");
        }
        JsonObject promo = promo(r.in("promocode"));

        double subtotal = 0;
        JsonArray products = new JsonArray();
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            JsonObject p = find("products", "id", e.getKey());
            double price = num(p, "price");
            double line = price * e.getValue();
            subtotal += line;
            products.add(obj("product", (int) num(p, "id"), "product_name", str(p, "name"),
                    "product_image", str(p, "image"), "quantity", e.getValue(),
                    "price", money(price), "total", money(line)));
        }
        subtotal = round2(subtotal);
        double discount = promo == null ? 0 : round2(subtotal * num(promo, "discount") / 100);
        double fees = num(db.getAsJsonObject("settings"), "delivery_fees");
        int id = nextPaymentId++;
        String ref = "ELB" + id;
        JsonObject order = obj("id", id, "user", id(u), "refcode", ref,
                "name", str(address, "name"), "email", str(address, "email"),
                "phone", str(address, "phone"), "address", str(address, "address"),
                "country", countryName(str(address, "country")), "comments", r.in("comments"),
                "orderdate", now(), "grandtotal", subtotal, "promocode", promo == null ? "" : str(promo, "code"),
                "discount", discount, "delivaryfees", fees, "ordertotal", round2(subtotal - discount + fees),
                "products", products, "paid", "0", "paymentmethod", method);
        list("orders").add(order);
        cart.clear();
        return obj("title", "Order placed", "message", "Your order " + ref + " has been placed",
                "response", obj("order_id", id, "order_reference", ref));
    }

    private static JsonObject myOrders(Req r) {
        JsonObject u = needUser(r);
        JsonArray out = new JsonArray();
        for (JsonObject o : rows("orders")) {
            if (owner(o) == id(u)) {
                JsonObject copy = o.deepCopy();
                copy.remove("user");
                out.add(copy);
            }
        }
        return obj("response", out);
    }

    /** The promo code record for code, null for an empty code; an unknown code is refused. */
    private static JsonObject promo(String code) {
        if (code.isEmpty()) {
            return null;
        }
        for (JsonObject p : rows("promocodes")) {
            if (str(p, "code").equalsIgnoreCase(code)) {
                return p;
            }
        }
        throw new Fail(422, "Invalid promo code");
    }

    // ---------------------------------------------------------------- favourites, contact

    private static JsonObject favourites(Req r) {
        JsonObject u = needUser(r);
        JsonArray places = new JsonArray();
        for (JsonObject p : rows("places")) {
            if (favs.contains(favKey(u, "l", str(p, "id")))) {
                places.add(placeJson(p, u));
            }
        }
        JsonArray products = new JsonArray();
        for (JsonObject p : rows("products")) {
            if (favs.contains(favKey(u, "p", str(p, "id")))) {
                products.add(productJson(p, u));
            }
        }
        return obj("favourites", obj("places", places, "products", products));
    }

    private static JsonObject addFavourite(Req r) {
        JsonObject u = needUser(r);
        favs.add(favKey(u, favType(r), r.in("id")));
        return message("Added to favourites");
    }

    private static JsonObject removeFavourite(Req r) {
        JsonObject u = needUser(r);
        if (!favs.remove(favKey(u, favType(r), r.in("id")))) {
            throw new Fail(404, "This item is not in your favourites");
        }
        return message("Removed from favourites");
    }

    /** "l" for a place, "p" for a product; the item must exist. */
    private static String favType(Req r) {
        String type = r.in("type");
        String id = r.in("id");
        if (type.equals("l")) {
            if (find("places", "id", id) == null) {
                throw new Fail(404, "Place not found");
            }
        } else if (type.equals("p")) {
            if (find("products", "id", id) == null) {
                throw new Fail(404, "Product not found");
            }
        } else {
            throw new Fail(422, "Unknown favourite type");
        }
        return type;
    }

    private static String favKey(JsonObject u, String type, String id) {
        return id(u) + "|" + type + "|" + id;
    }

    private static JsonObject sendContact(Req r) {
        String name = r.in("name");
        String email = r.in("email");
        String msg = r.in("msg");
        if (name.isEmpty() || email.isEmpty() || msg.isEmpty()) {
            throw new Fail(422, "Please fill all fields");
        }
        JsonObject u = user(r);
        list("contacts").add(obj("id", nextContactId++, "user", u == null ? null : id(u),
                "name", name, "email", email, "msg", msg, "created", now()));
        return message("Thank you, your message has been sent");
    }

    private static JsonObject message(String msg) {
        return obj("message", msg, "response", obj("msg", msg));
    }

    // ---------------------------------------------------------------- streaming and voice

    private static JsonObject createStream(Req r) {
        JsonElement body = r.body.get("live_stream");
        JsonObject ls = body != null && body.isJsonObject() ? body.getAsJsonObject() : null;
        if (ls == null || str(ls, "name").isEmpty()) {
            throw new Fail(422, "live_stream.name is required");
        }
        String id = randomHex(8);
        // No socket is opened on port 1935, and the stream name is random hex. This RTMP address
        // is only handed back, so an encoder pushing to it reaches nothing. A real live-streaming
        // API returns an ingest server that accepts the stream.
        JsonObject source = obj("primary_server", "rtmp://" + URI.create(base()).getHost() + ":1935/app-" + id,
                "host_port", 1935, "stream_name", randomHex(8),
                "disable_authentication", bool(ls, "disable_authentication"));
        JsonObject stream = obj("id", id, "name", str(ls, "name"), "state", "stopped",
                "aspect_ratio_width", (int) num(ls, "aspect_ratio_width"),
                "aspect_ratio_height", (int) num(ls, "aspect_ratio_height"),
                "source_connection_information", source,
                "player_hls_playback_url", base() + "streaming/hls/" + id + "/playlist.m3u8",
                "created_at", now());
        streams.put(id, stream);
        return obj("live_stream", stream.deepCopy());
    }

    private static JsonObject startStream(String id) {
        JsonObject stream = stream(id);
        if (!str(stream, "state").equals("started")) {
            stream.addProperty("state", "starting");
        }
        return obj("live_stream", obj("state", str(stream, "state")));
    }

    private static JsonObject stopStream(String id) {
        JsonObject stream = stream(id);
        stream.addProperty("state", "stopped");
        return obj("live_stream", obj("state", "stopped"));
    }

    /** A started stream reads "starting" once, then "started". */
    private static JsonObject streamState(String id) {
        JsonObject stream = stream(id);
        String state = str(stream, "state");
        // The state moves past "starting" only when it is read. After startStream, the first poll
        // returns "starting" and flips the stored state, and the next poll returns "started". A
        // real service advances as the stream comes up, however often it is asked.
        if (state.equals("starting")) {
            stream.addProperty("state", "started");
        }
        return obj("live_stream", obj("state", state));
    }

    private static JsonObject stream(String id) {
        JsonObject stream = streams.get(id);
        if (stream == null) {
            throw new Fail(404, "Live stream not found");
        }
        return stream;
    }

    private static JsonObject voiceToken(Req r) {
        String channel = r.in("chname");
        if (channel.isEmpty()) {
            throw new Fail(422, "chname is required");
        }
        return obj("response", obj("channel", "ELBEVIA_" + channel, "token", randomHex(32), "uid", 0));
    }

    // ---------------------------------------------------------------- payment pages

    private static Reply payOrderPage(String id) {
        JsonObject order = find("orders", "id", id);
        if (order == null) {
            return page(404, "Order not found", "<p>There is no order " + esc(id) + ".</p>");
        }
        return payPage("Order " + str(order, "refcode"), money(num(order, "ordertotal")),
                str(order, "paid").equals("1"));
    }

    private static Reply payBoughtPage(String id) {
        JsonObject purchase = find("purchases", "id", id);
        if (purchase != null) {
            JsonObject place = find("places", "id", str(purchase, "place"));
            return payPage(str(place, "place_name"), str(purchase, "amount"), bool(purchase, "paid"));
        }
        // My Tours opens this page with the place id.
        JsonObject place = find("places", "id", id);
        if (place != null) {
            return payPage(str(place, "place_name"), money(num(place, "price")), false);
        }
        return page(404, "Purchase not found", "<p>There is no purchase " + esc(id) + ".</p>");
    }

    private static Reply payPage(String title, String amount, boolean paid) {
        String body = "<h1>" + esc(title) + "</h1><p>Amount: " + esc(amount) + " EUR</p>"
                + (paid
                ? "<p>Status: Paid</p><p><a href=\"" + base() + "purchase_ok_mob\">Continue</a></p>"
                : "<p>Status: Unpaid</p><p>This test server takes no card payments.</p>");
        return page(200, title, body);
    }

    private static Reply page(int status, String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title></head><body>" + body + "</body></html>";
        return new Reply(status, HTML, html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- helpers

    private static Reply ok(JsonObject json) {
        return new Reply(200, JSON, json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Error bodies carry "message", which the app's ErrorHandler shows. */
    private static Reply error(int status, String message) {
        return new Reply(status, JSON, obj("message", message).toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Seed strings starting with "images/" or "videos/" are made absolute on the base URL. */
    private static JsonElement withBase(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(withBase(entry.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, withBase(array.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("images/") || s.startsWith("videos/")) {
                return new JsonPrimitive(base() + s);
            }
        }
        return e;
    }

    private static JsonArray list(String name) {
        return db.getAsJsonArray(name);
    }

    private static List<JsonObject> rows(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static List<JsonObject> copies(String name) {
        synchronized (LOCK) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : rows(name)) {
                out.add(o.deepCopy());
            }
            return out;
        }
    }

    static JsonObject find(String name, String key, String value) {
        for (JsonObject o : rows(name)) {
            if (str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** A JSON array copied from o, empty when absent. */
    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    /** Builds an object from key, value pairs (String, Number, Boolean, JsonElement or null). */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            String key = (String) pairs[i];
            Object v = pairs[i + 1];
            if (v == null) {
                o.add(key, JsonNull.INSTANCE);
            } else if (v instanceof JsonElement e) {
                o.add(key, e);
            } else if (v instanceof String s) {
                o.addProperty(key, s);
            } else if (v instanceof Number n) {
                o.addProperty(key, n);
            } else if (v instanceof Boolean b) {
                o.addProperty(key, b);
            } else {
                throw new IllegalArgumentException(key);
            }
        }
        return o;
    }

    /** Text of o's key; "" when o or the key is missing or null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isBoolean() ? p.getAsBoolean() : p.getAsString().equalsIgnoreCase("true") || p.getAsString().equals("1");
    }

    private static double num(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    private static int id(JsonObject o) {
        return (int) num(o, "id");
    }

    private static int owner(JsonObject o) {
        return (int) num(o, "user");
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String now() {
        return ISO.format(Instant.now());
    }

    private static String randomHex(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        return sb.toString();
    }

    private static int colour(String name) {
        return name.hashCode() & 0xFFFFFF | 0x404040;
    }

    // ---------------------------------------------------------------- request and reply

    private static final class Req {
        final String method;
        final String[] seg;
        final JsonObject body;
        final String auth;
        /** Set when some route had this path but another method. */
        boolean pathMatched;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            seg = (path.startsWith("/") ? path.substring(1) : path).split("/", -1);
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject parsed = new JsonObject();
            if (!text.isEmpty()) {
                try {
                    JsonElement e = JsonParser.parseString(text);
                    if (e.isJsonObject()) {
                        parsed = e.getAsJsonObject();
                    }
                } catch (JsonParseException e) {
                    throw new Fail(400, "The request body is not valid JSON");
                }
            }
            body = parsed;
            auth = ex.getRequestHeaders().getFirst("Authorization");
        }

        /** Whether the path matches pattern ("*" matches one segment) and the method is m. */
        boolean is(String m, String pattern) {
            String[] p = pattern.split("/", -1);
            if (p.length != seg.length) {
                return false;
            }
            for (int i = 0; i < p.length; i++) {
                if (!p[i].equals("*") && !p[i].equals(seg[i])) {
                    return false;
                }
            }
            if (!method.equals(m)) {
                pathMatched = true;
                return false;
            }
            return true;
        }

        /** A body field as trimmed text ("" when absent). */
        String in(String key) {
            return str(body, key).trim();
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}

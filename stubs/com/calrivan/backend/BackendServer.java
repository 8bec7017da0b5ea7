/*
 * A stand-in for the maker's cloud back end that the app sends temperature reports through: a
 * plain-JVM HTTP server on 127.0.0.1 (JDK HttpServer, Gson) answering the app's Retrofit calls.
 * Accounts, vehicles, contacts and report templates come from a JSON data file
 * (stubs/backend-data.json); sessions are a cookie set at login; generated reports are only
 * recorded in memory. Paths work at the root and under the prefix "/api/".
 */
package com.calrivan.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    public static final String DEFAULT_DATA_FILE = "stubs/backend-data.json";
    public static final String PREFIX = "/api/";
    public static final String SESSION_COOKIE = "SESSIONID";
    /** Header of the token variant of PUT authentication/; it carries the session id. */
    public static final String TOKEN_HEADER = "X-AUTH-BEARER-TOKEN";
    /** A session not used for this long is gone; PUT authentication/ (and any call) renews it. */
    public static final long SESSION_IDLE_MS = 30 * 60 * 1000L;

    private static final Pattern GENERATE = Pattern.compile("report/template/([^/]+)/generate/");

    private final int requestedPort;
    private final List<JsonObject> accounts = new ArrayList<>();
    private final List<JsonObject> vehicles = new ArrayList<>();
    private final List<JsonObject> contacts = new ArrayList<>();
    private final List<JsonObject> templates = new ArrayList<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final List<Report> reports = new CopyOnWriteArrayList<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    /** A report the app asked for with POST report/template/{uuid}/generate/. */
    public static class Report {
        public final String templateUuid;
        public final String vehicleUuid;
        public final List<String> contactUuids;

        Report(String templateUuid, String vehicleUuid, List<String> contactUuids) {
            this.templateUuid = templateUuid;
            this.vehicleUuid = vehicleUuid;
            this.contactUuids = Collections.unmodifiableList(contactUuids);
        }
    }

    private static class Session {
        final JsonObject account;
        volatile long lastUsed = System.currentTimeMillis();

        Session(JsonObject account) {
            this.account = account;
        }
    }

    private static class HttpError extends Exception {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public BackendServer(int port) throws IOException {
        this(port, DEFAULT_DATA_FILE);
    }

    public BackendServer(int port, String dataFile) throws IOException {
        this.requestedPort = port;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            JsonObject data = gson.fromJson(reader, JsonObject.class);
            addAll(accounts, data.getAsJsonArray("accounts"));
            addAll(vehicles, data.getAsJsonArray("vehicles"));
            addAll(contacts, data.getAsJsonArray("contacts"));
            addAll(templates, data.getAsJsonArray("templates"));
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = new BackendServer(port, args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        backend.start();
        System.out.println("Back end listening, backend.url=" + backend.getBaseUrl());
        Thread.currentThread().join();
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The bound port (useful when constructed with port 0). */
    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value for the System property "backend.url". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + PREFIX;
    }

    /** The reports recorded so far, oldest first. */
    public List<Report> getReports() {
        return new ArrayList<>(reports);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            path = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path.substring(1);
            String method = exchange.getRequestMethod();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            Matcher generate = GENERATE.matcher(path);
            if (path.equals("authentication/")) {
                if (method.equals("POST")) login(exchange);
                else if (method.equals("PUT")) renew(exchange);
                else throw new HttpError(405, "Method not allowed");
            } else if (path.equals("vad/device/")) {
                requireGet(method, exchange);
                answer(exchange, 200, resultSet(filterVehicles(query), query, false));
            } else if (path.equals("contact/")) {
                requireGet(method, exchange);
                answer(exchange, 200, resultSet(contacts, query, true));
            } else if (path.equals("report/template/")) {
                requireGet(method, exchange);
                answer(exchange, 200, resultSet(templates, query, true));
            } else if (generate.matches()) {
                if (!method.equals("POST")) throw new HttpError(405, "Method not allowed");
                session(exchange);
                generate(exchange, generate.group(1));
            } else {
                throw new HttpError(404, "Not found");
            }
        } catch (HttpError e) {
            JsonObject body = new JsonObject();
            body.addProperty("detail", e.getMessage());
            answer(exchange, e.code, body);
        } catch (RuntimeException e) {
            JsonObject body = new JsonObject();
            body.addProperty("detail", String.valueOf(e));
            answer(exchange, 500, body);
        } finally {
            exchange.close();
        }
    }

    private void requireGet(String method, HttpExchange exchange) throws HttpError {
        if (!method.equals("GET")) throw new HttpError(405, "Method not allowed");
        session(exchange);
    }

    /** Body {"organisationLogin": customer id, "username": user id, "password"}. */
    private void login(HttpExchange exchange) throws IOException, HttpError {
        JsonObject body = readBody(exchange, 401);
        for (JsonObject account : accounts) {
            if (same(account, "customerId", body, "organisationLogin") && same(account, "userId", body, "username")
                    && same(account, "password", body, "password")) {
                String id = UUID.randomUUID().toString();
                sessions.put(id, new Session(account));
                setCookie(exchange, id);
                answer(exchange, 200, user(account));
                return;
            }
        }
        throw new HttpError(401, "Invalid credentials");
    }

    private void renew(HttpExchange exchange) throws IOException, HttpError {
        String id = sessionId(exchange);
        Session session = session(exchange);
        setCookie(exchange, id);
        answer(exchange, 200, user(session.account));
    }

    /** Body {"vehicle": uuid, "contacts": [uuid...], "sendByEmail", "directDownload"}. */
    private void generate(HttpExchange exchange, String templateUuid) throws IOException, HttpError {
        if (find(templates, templateUuid) == null) throw new HttpError(404, "Unknown template " + templateUuid);
        JsonObject body = readBody(exchange, 400);
        if (!body.has("vehicle") || !body.get("vehicle").isJsonPrimitive()) throw new HttpError(400, "No vehicle");
        String vehicleUuid = body.get("vehicle").getAsString();
        if (find(vehicles, vehicleUuid) == null) throw new HttpError(404, "Unknown vehicle " + vehicleUuid);
        List<String> contactUuids = new ArrayList<>();
        if (body.has("contacts") && !body.get("contacts").isJsonNull()) {
            if (!body.get("contacts").isJsonArray()) throw new HttpError(400, "Contacts must be a list");
            for (JsonElement c : body.getAsJsonArray("contacts")) {
                if (!c.isJsonPrimitive() || find(contacts, c.getAsString()) == null)
                    throw new HttpError(404, "Unknown contact " + c);
                contactUuids.add(c.getAsString());
            }
        }
        reports.add(new Report(templateUuid, vehicleUuid, contactUuids));
        JsonObject answer = new JsonObject();
        answer.addProperty("template", templateUuid);
        answer.addProperty("vehicle", vehicleUuid);
        answer.add("contacts", gson.toJsonTree(contactUuids));
        answer(exchange, 200, answer);
    }

    /** filter: text found (case-insensitive) in the uuid or an attribute; orderBy: attribute or uuid, "-" descends. */
    private List<JsonObject> filterVehicles(Map<String, String> query) {
        List<JsonObject> result = new ArrayList<>();
        String filter = query.get("filter");
        for (JsonObject vehicle : vehicles) {
            if (filter == null || filter.isEmpty() || vehicleText(vehicle).contains(filter.toLowerCase(Locale.ROOT)))
                result.add(vehicle);
        }
        String orderBy = query.get("orderBy");
        if (orderBy != null && !orderBy.isEmpty()) {
            boolean descending = orderBy.startsWith("-");
            String key = descending ? orderBy.substring(1) : orderBy;
            Comparator<JsonObject> byKey = Comparator.comparing(v -> vehicleValue(v, key));
            result.sort(descending ? byKey.reversed() : byKey);
        }
        return result;
    }

    private static String vehicleText(JsonObject vehicle) {
        StringBuilder text = new StringBuilder(vehicle.get("uuid").getAsString());
        JsonObject attributes = vehicle.getAsJsonObject("attributes");
        if (attributes != null) {
            for (Map.Entry<String, JsonElement> e : attributes.entrySet()) text.append('\n').append(e.getValue().getAsString());
        }
        return text.toString().toLowerCase(Locale.ROOT);
    }

    private static String vehicleValue(JsonObject vehicle, String key) {
        JsonObject attributes = vehicle.getAsJsonObject("attributes");
        JsonElement value = key.equals("uuid") ? vehicle.get("uuid") : attributes != null ? attributes.get(key) : null;
        return value != null ? value.getAsString() : "";
    }

    /** {"count": all matches, "results": [the page]}; offset and limit page when paged. */
    private JsonObject resultSet(List<JsonObject> items, Map<String, String> query, boolean paged) throws HttpError {
        int offset = 0;
        int limit = items.size();
        if (paged) {
            offset = Math.min(number(query, "offset", 0), items.size());
            limit = number(query, "limit", items.size());
        }
        JsonArray results = new JsonArray();
        for (JsonObject item : items.subList(offset, Math.min(items.size(), offset + limit))) results.add(item);
        JsonObject set = new JsonObject();
        set.addProperty("count", items.size());
        set.add("results", results);
        return set;
    }

    private static int number(Map<String, String> query, String name, int fallback) throws HttpError {
        String text = query.get(name);
        if (text == null) return fallback;
        try {
            int n = Integer.parseInt(text);
            if (n >= 0) return n;
        } catch (NumberFormatException ignored) {
        }
        throw new HttpError(400, name + " must be a number of 0 or more");
    }

    private Session session(HttpExchange exchange) throws HttpError {
        String id = sessionId(exchange);
        Session session = id != null ? sessions.get(id) : null;
        if (session == null || System.currentTimeMillis() - session.lastUsed > SESSION_IDLE_MS) {
            if (id != null) sessions.remove(id);
            throw new HttpError(401, "Not logged in");
        }
        session.lastUsed = System.currentTimeMillis();
        return session;
    }

    private static String sessionId(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
        if (token != null && !token.isEmpty()) return token;
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies == null) return null;
        for (String header : cookies) {
            for (String cookie : header.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(SESSION_COOKIE)) return pair[1];
            }
        }
        return null;
    }

    private static void setCookie(HttpExchange exchange, String id) {
        exchange.getResponseHeaders().add("Set-Cookie",
                SESSION_COOKIE + "=" + id + "; Path=/; Max-Age=" + SESSION_IDLE_MS / 1000 + "; HttpOnly");
    }

    private static JsonObject user(JsonObject account) {
        JsonObject user = new JsonObject();
        user.add("username", account.get("userId"));
        user.add("organisationLogin", account.get("customerId"));
        user.add("name", account.get("name"));
        return user;
    }

    private JsonObject readBody(HttpExchange exchange, int badCode) throws HttpError {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject body = gson.fromJson(reader, JsonObject.class);
            if (body != null) return body;
        } catch (IOException | JsonParseException | ClassCastException ignored) {
        }
        throw new HttpError(badCode, "Body must be a JSON object");
    }

    private static boolean same(JsonObject a, String aKey, JsonObject b, String bKey) {
        JsonElement x = a.get(aKey);
        JsonElement y = b.get(bKey);
        return x != null && y != null && y.isJsonPrimitive() && x.getAsString().equals(y.getAsString());
    }

    private static JsonObject find(List<JsonObject> items, String uuid) {
        for (JsonObject item : items) {
            if (item.get("uuid").getAsString().equals(uuid)) return item;
        }
        return null;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String part : raw.split("&")) {
            String[] pair = part.split("=", 2);
            try {
                query.put(URLDecoder.decode(pair[0], "UTF-8"), pair.length > 1 ? URLDecoder.decode(pair[1], "UTF-8") : "");
            } catch (IOException | IllegalArgumentException ignored) {
            }
        }
        return query;
    }

    private void answer(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void addAll(List<JsonObject> list, JsonArray array) {
        if (array == null) return;
        for (JsonElement e : array) list.add(e.getAsJsonObject());
    }
}

/*
 * Stand-in for the app's server, which is not to be had: a small HTTP server (plain JDK) that
 * serves the app's API from its own data file, stubs/server/data.json. It filters,
 * sorts, searches, signs in and keeps favourites for real; nothing it answers is canned.
 * Run: java -cp target/classes:<gson jar> server.StandInServer [port] [data file]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StandInServer {

    private final JsonObject data;
    private final Map<String, String> tokens = new HashMap<>();

    private StandInServer(JsonObject data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        HttpServer server = start(port, args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println("stand-in server on port " + server.getAddress().getPort());
    }

    /** Starts the server on the port (0 picks a free one) over a fresh copy of the data file. */
    public static HttpServer start(int port, String dataFile) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        final StandInServer api = new StandInServer(JsonParser.parseString(json).getAsJsonObject());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> api.handle(exchange));
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            Object result = answer(path, query);
            if (result instanceof String) {
                type = "text/html; charset=utf-8";
                body = (String) result;
            } else {
                body = new Gson().toJson((JsonElement) result);
            }
        } catch (ApiError e) {
            status = e.status;
            body = "{\"msg\":\"" + e.getMessage() + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized Object answer(String path, Map<String, String> q) {
        switch (path) {
            case "classify":
                return data.get("classify");
            case "goods":
                return goods(q);
            case "home/modules":
                return data.get("modules");
            case "home/pick":
                JsonObject pick = new JsonObject();
                pick.add("list", byIds(data.getAsJsonArray("pick")));
                pick.addProperty("saving", data.get("saving").getAsLong());
                return pick;
            case "home/coupon-times":
                return data.get("coupon_times");
            case "nine/classify":
                return data.get("nine_classify");
            case "ddq/rounds":
                JsonArray rounds = new JsonArray();
                for (JsonElement round : data.getAsJsonArray("ddq")) {
                    rounds.add(round.getAsJsonObject().get("current_round"));
                }
                return rounds;
            case "ddq":
                return ddq(q.get("round"));
            case "editor":
                return data.get("editor").getAsString();
            case "login":
                return login(q.get("name"), q.get("password"));
            case "collect":
                return byIds(collectIds(q.get("token")));
            case "collect/delete":
                JsonArray kept = new JsonArray();
                List<String> gone = Arrays.asList(q.getOrDefault("ids", "").split(","));
                for (JsonElement id : collectIds(q.get("token"))) {
                    if (!gone.contains(id.getAsString())) {
                        kept.add(id);
                    }
                }
                data.getAsJsonObject("collect").add(tokens.get(q.get("token")), kept);
                return byIds(kept);
            case "search/hot":
                return data.get("hot_words");
            case "search/suggest":
                JsonArray words = new JsonArray();
                String kw = q.getOrDefault("kw", "");
                for (JsonElement word : data.getAsJsonArray("words")) {
                    if (!kw.isEmpty() && word.getAsString().contains(kw)) {
                        words.add(word);
                    }
                }
                return words;
            default:
                throw new ApiError(404, "no such path");
        }
    }

    /** goods?cid=&sort=&kw=&max_price=: cid 0 or none means every category. */
    private JsonArray goods(Map<String, String> q) {
        String cid = q.getOrDefault("cid", "0");
        String kw = q.getOrDefault("kw", "");
        double maxPrice = Double.parseDouble(q.getOrDefault("max_price", "" + Double.MAX_VALUE));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            if ((cid.isEmpty() || cid.equals("0") || goods.get("cid").getAsString().equals(cid))
                    && goods.get("title").getAsString().contains(kw)
                    && goods.get("price").getAsDouble() <= maxPrice) {
                found.add(goods);
            }
        }
        String sort = q.getOrDefault("sort", "default");
        if (sort.equals("sales")) {
            found.sort(Comparator.comparingLong((JsonObject g) -> g.get("sell_num").getAsLong()).reversed());
        } else if (sort.equals("price")) {
            found.sort(Comparator.comparingDouble((JsonObject g) -> g.get("price").getAsDouble()));
        }
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return list;
    }

    private JsonObject ddq(String round) {
        for (JsonElement element : data.getAsJsonArray("ddq")) {
            JsonObject source = element.getAsJsonObject();
            if (source.get("current_round").getAsString().equals(round)) {
                JsonObject answer = source.deepCopy();
                answer.add("list", byIds(source.getAsJsonArray("list")));
                return answer;
            }
        }
        throw new ApiError(404, "no such round");
    }

    private JsonObject login(String name, String password) {
        JsonElement user = data.getAsJsonObject("users").get(name == null ? "" : name);
        if (user == null || !user.getAsString().equals(password)) {
            throw new ApiError(401, "wrong name or password");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, name);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        answer.addProperty("name", name);
        return answer;
    }

    private JsonArray collectIds(String token) {
        String name = tokens.get(token);
        if (name == null) {
            throw new ApiError(401, "not signed in");
        }
        JsonArray ids = data.getAsJsonObject("collect").getAsJsonArray(name);
        return ids == null ? new JsonArray() : ids;
    }

    private JsonArray byIds(JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            for (JsonElement goods : data.getAsJsonArray("goods")) {
                if (goods.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) {
                    list.add(goods);
                }
            }
        }
        return list;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}

// Stands in for the app's backend server: a loopback HTTP server answering every ApiInterface endpoint from its own state.
package backend;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tornevo.core.utils.AppUtils;
import com.tornevo.core.utils.LoginManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import okhttp3.HttpUrl;

/**
 * Seeded from stubs/backend/seed.json ("{base}" there becomes the server's URL). Every API call must
 * carry a known user's token in Authorization; files, invoice pages and the create-test page need none.
 */
public final class BackendStub {
    private static BackendStub running;
    /** The server's data; tests may read and change it. */
    public final JsonObject state;
    /** The server's address, ending with '/'. */
    public final String baseUrl;
    private final HttpServer server;
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1000;

    private BackendStub() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        baseUrl = new HttpUrl.Builder().scheme("http").host(loopback.getHostAddress())
                .port(server.getAddress().getPort()).build().toString();
        String seed = new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8);
        state = JsonParser.parseString(seed.replace("{base}", baseUrl)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> file : state.remove("files").getAsJsonObject().entrySet()) {
            files.put(file.getKey(), file.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
        server.createContext("/", this::handle);
        server.start();
    }

    /** (Re)starts the server with fresh state, signs in its first user and points BASE_URL at it. */
    public static synchronized BackendStub start(Context context) {
        if (running != null) {
            running.stop();
        }
        try {
            running = new BackendStub();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject user = running.state.getAsJsonArray("users").get(0).getAsJsonObject();
        new LoginManager(context).saveUser(text(user, "token"), text(user, "id"), text(user, "name"));
        AppUtils.getPreferences(context).edit().putString("BASE_URL", running.baseUrl).commit();
        return running;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, String> query = new HashMap<>();
        if (uri.getQuery() != null) {
            for (String pair : uri.getQuery().split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
            }
        }
        Object answer = route(exchange, uri.getPath().substring(1).split("/"), query, exchange.getRequestBody().readAllBytes());
        int code = answer instanceof Integer ? (Integer) answer : answer == null ? 404 : 200;
        if (code != 200) {
            answer = message(false, code == 401 ? "Unknown token" : code == 403 ? "Unknown page token" : "Not found");
        }
        String type = answer instanceof String ? "text/html; charset=utf-8" : answer instanceof byte[]
                ? URLConnection.guessContentTypeFromName(uri.getPath()) : "application/json; charset=utf-8";
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        byte[] out = answer instanceof byte[] ? (byte[]) answer : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    /** The answer: a JsonElement, an HTML String, file bytes, an Integer error code, or null for 404. */
    private Object route(HttpExchange exchange, String[] part, Map<String, String> query, byte[] body) {
        String path = String.join("/", part);
        String id = part.length > 1 ? part[1] : "";
        if (part[0].equals("files")) {
            return files.get(id);
        }
        if (path.equals("create_test/token_page")) {
            String token = "page-" + nextId++;
            state.getAsJsonArray("page_tokens").add(token);
            return "<html><body><h3>Create your test</h3><script>Android.receiveMessage('" + token + "');</script></body></html>";
        }
        if (part.length == 3 && part[0].equals("invoices") && part[2].equals("page")) {
            JsonObject purchase = find("purchases", "invoice_id", id);
            return purchase == null ? null : "<html><body><h3>Invoice " + id + "</h3><p>" + text(purchase, "title") + "</p></body></html>";
        }
        JsonObject user = find("users", "token", exchange.getRequestHeaders().getFirst("Authorization"));
        if (user == null) {
            return 401;
        }
        String userId = text(user, "id");
        switch (exchange.getRequestMethod() + " " + path) {
            case "GET purchases":
                return filter("purchases", p -> text(p, "user_id").equals(userId));
            case "POST purchases/cancel": {
                JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                // Item type "10" names a folder-wise course.
                JsonArray matching = filter("purchases", p -> text(p, "user_id").equals(userId)
                        && text(p, "itemid").equals(text(request, "item_id"))
                        && (text(p, "itemtype").equals(text(request, "item_type"))
                        || text(request, "item_type").equals("10") && text(p, "folder_wise_course").equals("1")));
                if (matching.size() == 0) {
                    return null;
                }
                for (JsonElement purchase : matching) {
                    purchase.getAsJsonObject().addProperty("subscription_status", "CANCELLED");
                }
                return message(true, "Subscription cancelled");
            }
            case "GET courses/my": {
                JsonArray mine = user.getAsJsonArray("course_ids");
                return filter("courses", c -> mine.contains(c.get("id"))
                        && (!query.containsKey("class") || text(c, "class").equals(query.get("class"))));
            }
            case "GET courses":
                return state.get("courses");
            case "GET test_pass/subscription":
                return state.get("test_pass");
            case "GET config/tiles":
                return state.get("tiles");
            case "GET config/basic":
                return state.get("config");
            case "GET doubts/exams":
                return state.get("doubt_exams");
            case "GET study_material":
                return filter("study", s -> text(s, "type").equals(query.get("type")));
            case "GET doubts/teachers":
                return filter("teachers", t -> t.getAsJsonArray("course_ids").contains(new JsonPrimitive(String.valueOf(query.get("course_id")))));
            case "GET doubts":
                return filter("doubts", d -> matches(d, "user_id", query) && matches(d, "course_id", query));
            case "POST doubts": {
                JsonObject doubt = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                doubt.addProperty("id", String.valueOf(nextId++));
                doubt.addProperty("folder", query.get("folder"));
                state.getAsJsonArray("doubts").add(doubt);
                JsonObject answer = message(true, "Doubt submitted");
                answer.add("id", doubt.get("id"));
                return answer;
            }
            case "POST uploads": {
                String ext = query.getOrDefault("ext", "");
                String name = "upload-" + nextId++ + (ext.isEmpty() || ext.startsWith(".") ? ext : "." + ext);
                files.put(name, body);
                JsonObject answer = new JsonObject();
                answer.addProperty("url", baseUrl + "files/" + name);
                return answer;
            }
            case "POST create_test/generate":
                return generate(exchange.getRequestHeaders().getFirst("X-Page-Token"), body);
            default:
        }
        JsonObject doubt = find("doubts", "id", id);
        switch (exchange.getRequestMethod() + " " + part[0] + (part.length > 2 ? "/{id}/" + part[2] : "/{id}")) {
            case "GET invoices/{id}": {
                JsonObject purchase = find("purchases", "invoice_id", id);
                if (purchase == null || !text(purchase, "user_id").equals(userId)) {
                    return null;
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("url", baseUrl + "invoices/" + id + "/page");
                return answer;
            }
            case "GET courses/{id}/plans":
                return filter("plans", p -> text(p, "course_id").equals(id));
            case "GET doubts/{id}/comments":
                return doubt == null ? null : filter("comments", c -> text(c, "doubt_id").equals(id));
            case "DELETE doubts/{id}":
                if (doubt == null || !text(doubt, "user_id").equals(userId)) {
                    return null;
                }
                state.getAsJsonArray("doubts").remove(doubt);
                return message(true, "Doubt deleted");
            default:
                return null;
        }
    }

    /** One question per test series named in the request, numbered after the questions it already has. */
    private Object generate(String pageToken, byte[] body) {
        if (!state.getAsJsonArray("page_tokens").contains(new JsonPrimitive(String.valueOf(pageToken)))) {
            return 403;
        }
        JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray questions = new JsonArray();
        int number = request.has("questions") ? request.getAsJsonArray("questions").size() : 0;
        for (String seriesId : text(request, "test_series_ids").split("\\s*,\\s*")) {
            JsonObject question = new JsonObject();
            question.addProperty("id", String.valueOf(++number));
            question.addProperty("test_series_id", seriesId);
            question.addProperty("question", "Q" + number + ". " + text(request, "prompt") + " (test series " + seriesId + ")");
            questions.add(question);
        }
        JsonObject answer = new JsonObject();
        answer.add("questions", questions);
        return answer;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement item : state.getAsJsonArray(list)) {
            if (text(item.getAsJsonObject(), key).equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray filter(String list, Predicate<JsonObject> test) {
        JsonArray result = new JsonArray();
        for (JsonElement item : state.getAsJsonArray(list)) {
            if (test.test(item.getAsJsonObject())) {
                result.add(item);
            }
        }
        return result;
    }

    /** True when the query leaves the key out or empty, or names the item's value. */
    private static boolean matches(JsonObject item, String key, Map<String, String> query) {
        String wanted = query.get(key);
        return wanted == null || wanted.isEmpty() || wanted.equals("-1") || text(item, key).equals(wanted);
    }

    private static String text(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject message(boolean status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }
}

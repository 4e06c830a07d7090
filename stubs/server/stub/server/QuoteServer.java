// Stand-in for the app's server (api.php): answers the three list methods the app sends from the
// data folder beside this source (stubs/server/data) and serves the images listed there.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * POST /api.php takes a multipart form whose "data" part is Base64 of the request JSON, and
 * answers JSON by method_name:
 * <ul>
 * <li>get_subcat_list4: the categories of list image_quotes_cat_id ("1" all frames, "2" festival)
 * in "cat_list" ("subcat_list" is empty: these categories have no sub-categories);</li>
 * <li>get_image_quotes_cat_id4: the frames of category image_quotes_cat_id in "data";</li>
 * <li>get_image_quotes_cat_id2: the stickers of category image_quotes_cat_id in "data".</li>
 * </ul>
 * Every answer has "status" ("1" handled, "0" unknown method), "code" ("1" ok, "-1" unauthorised,
 * "-2" expired) and "message"; lists also have "page" and "next_page" (0 after the last page), in
 * pages of {@link #PAGE_SIZE} ("page" below 1 counts as 1). GET /images/NAME serves data/images/NAME.
 */
public class QuoteServer {

    public static final int PAGE_SIZE = 10;
    public static final String APP_PACKAGE = "com.Green.Drive.IslamicPhotoFrame";

    /** How the server answers API requests; tests switch it. */
    public enum Answer { NORMAL, UNAUTHORISED, EXPIRED, SERVER_ERROR }

    private final HttpServer server;
    private final File imagesDir;
    private final JsonObject data;
    private final List<JsonObject> requests = new ArrayList<>();
    private volatile Answer answer = Answer.NORMAL;

    /** port 0 takes a free port; data is read from stubs/server/data under the working directory. */
    public QuoteServer(int port) throws IOException {
        this(port, new File("stubs/server/data"));
    }

    public QuoteServer(int port, File dataDir) throws IOException {
        imagesDir = new File(dataDir, "images");
        data = JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, "quotes.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api.php", this::handleApi);
        server.createContext("/images/", this::handleImage);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api.php";
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    /** The decoded JSON of the last API request, or null before the first. */
    public synchronized JsonObject lastRequest() {
        return requests.isEmpty() ? null : requests.get(requests.size() - 1);
    }

    /** The decoded JSON of every API request so far, oldest first. */
    public synchronized List<JsonObject> requests() {
        return new ArrayList<>(requests);
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        JsonObject request;
        try {
            request = JsonParser.parseString(new String(Base64.getDecoder().decode(dataPart(exchange)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", ("Bad request: " + e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        synchronized (this) {
            requests.add(request);
        }
        if (answer == Answer.SERVER_ERROR) {
            send(exchange, 500, "text/plain", "Internal Server Error".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String imageBase = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/";
        send(exchange, 200, "application/json", new Gson().toJson(answer(request, imageBase)).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(JsonObject request, String imageBase) {
        if (answer == Answer.UNAUTHORISED || !APP_PACKAGE.equals(text(request, "package_name"))) {
            return reply("1", "-1", "Unauthorised access: this app may not use the server.");
        }
        if (answer == Answer.EXPIRED) {
            return reply("1", "-2", "This version of the app has expired. Please update it.");
        }
        String method = text(request, "method_name");
        String catId = text(request, "image_quotes_cat_id");
        int page = request.has("page") ? Math.max(1, request.get("page").getAsInt()) : 1;
        List<JsonObject> items = new ArrayList<>();
        String listName = "data";
        if ("get_subcat_list4".equals(method)) {
            listName = "cat_list";
            for (JsonElement e : data.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (catId.equals(text(c, "list"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", text(c, "id"));
                    item.addProperty("name", text(c, "name"));
                    item.addProperty("image_url", imageBase + text(c, "image"));
                    items.add(item);
                }
            }
        } else if ("get_image_quotes_cat_id4".equals(method) || "get_image_quotes_cat_id2".equals(method)) {
            boolean frames = method.endsWith("4");
            for (JsonElement e : data.getAsJsonArray(frames ? "frames" : "stickers")) {
                JsonObject f = e.getAsJsonObject();
                if (catId.equals(text(f, "cat"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", text(f, "id"));
                    item.addProperty("cat_id", catId);
                    item.addProperty("image_url", imageBase + text(f, "image"));
                    if (frames) {
                        item.addProperty("thumb_url", imageBase + text(f, "thumb"));
                        item.addProperty("ad_status", text(f, "ad"));
                    }
                    items.add(item);
                }
            }
        } else {
            return reply("0", "0", "Unknown method_name: " + method);
        }
        JsonObject reply = reply("1", "1", "Success");
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            list.add(items.get(i));
        }
        reply.addProperty("page", page);
        reply.addProperty("next_page", page * PAGE_SIZE < items.size() ? page + 1 : 0);
        reply.add(listName, list);
        if (listName.equals("cat_list")) {
            reply.add("subcat_list", new JsonArray());
        }
        return reply;
    }

    private static JsonObject reply(String status, String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    /** A string field, "" when it is missing or null. */
    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The value of the multipart form's "data" part. */
    private static String dataPart(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd > 0 && part.substring(0, headerEnd).contains("name=\"data\"")) {
                return part.substring(headerEnd + 4).trim();
            }
        }
        throw new IllegalArgumentException("no data part");
    }

    private void handleImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        File file = new File(imagesDir, name);
        if (name.contains("/") || name.contains("..") || !file.isFile()) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }

    /** Starts the server on the port given (default 8080) and prints its URL. */
    public static void main(String[] args) throws IOException {
        QuoteServer server = new QuoteServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println(server.url());
    }
}

// Stand-in for the app's backend, which cannot be had here: a small JDK-only HTTP server.
// Start it from the project's folder: java stubs/backend/Backend.java [PORT] (8080 by default).
// It serves the settings (settings.json, with today's date as cdate), the other-apps list
// (apps.json) and the pay request, each reply {"status":"200","data":<the JSON, Base64-encoded>}.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Backend {
    static final String[] PAY_FIELDS = {"app_id", "phone", "email", "amount", "device_id"};
    /** The JSON served as settings and as the other-apps list, read from the data files. */
    public static String settings, apps;
    /** Every pay request accepted, with its form fields. */
    public static final List<Map<String, String>> payRequests = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend on http://localhost:" + server.getAddress().getPort());
    }

    /** Starts the server on the port (0: a free one), reading the data files beside this one. */
    public static HttpServer start(int port) throws IOException {
        Path dir = Path.of("stubs", "backend");
        settings = Files.readString(dir.resolve("settings.json"));
        apps = Files.readString(dir.resolve("apps.json"));
        byte[] icon = Files.readAllBytes(dir.resolve("icon.png"));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        String base = "http://localhost:" + server.getAddress().getPort();
        server.createContext("/settings", exchange -> reply(exchange, "200", settings.replaceFirst("\\{",
                "{\"cdate\": \"" + new SimpleDateFormat("MM/dd/yyyy").format(new Date()) + "\",")));
        server.createContext("/moreapps", exchange -> reply(exchange, "200", apps.replace("${base}", base)));
        server.createContext("/icon.png", exchange -> send(exchange, "image/png", icon));
        server.createContext("/payrequest", exchange -> {
            Map<String, String> form = form(exchange);
            for (String field : PAY_FIELDS) {
                if (form.getOrDefault(field, "").isEmpty()) {
                    reply(exchange, "400", "{\"message\": \"" + field + " is missing\"}");
                    return;
                }
            }
            payRequests.add(form);
            System.out.println("Pay request: " + form);
            reply(exchange, "200", "{\"message\": \"Request received\"}");
        });
        server.start();
        return server;
    }

    /** Reads a form body such as a=1&b=2& into its fields. */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static void reply(HttpExchange exchange, String status, String json) throws IOException {
        String data = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        send(exchange, "application/json", ("{\"status\":\"" + status + "\",\"data\":\"" + data + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

// Stand-in for the app's ad-config and download-count servers: a JDK HttpServer on a loopback port. It
// serves /apps/api/<name>.json from a folder (404 when absent; apps/ holds a sample config) and counts the
// posts to /app/api/App_Ads.php per package_name, answering {"success":true,"data":{...,"count":n}}.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdServer {
    private final HttpServer server;
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    public AdServer(int port, Path configFolder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/apps/api/", exchange -> {
            Path file = configFolder.resolve(Path.of(exchange.getRequestURI().getPath()).getFileName());
            boolean found = Files.isRegularFile(file);
            reply(exchange, found ? 200 : 404, found ? Files.readString(file) : "{\"success\":false}");
        });
        server.createContext("/app/api/App_Ads.php", exchange -> {
            try {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String packageName = new JSONObject(body).getString("package_name");
                JSONObject data = new JSONObject().put("package_name", packageName).put("count", counts.merge(packageName, 1, Integer::sum));
                reply(exchange, 200, new JSONObject().put("success", true).put("data", data).toString());
            } catch (JSONException e) {
                reply(exchange, 400, "{\"success\":false}");
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public int count(String packageName) {
        return counts.getOrDefault(packageName, 0);
    }

    public void stop() {
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}

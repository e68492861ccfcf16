/*
 * Stand-in for the ad server behind ApiService (an ad service that can't be reached here): serves
 * the three /appserver/appInfo/ calls on this machine from a data file (ads.json beside this
 * folder) that holds the house ads and the provider order. updateCount registrations are counted.
 *
 * Run: java -cp <test class path> adserver.AdServer stubs/adserver/ads.json 8090
 */
package adserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

public class AdServer {

    private final HttpServer server;
    private final AtomicInteger updateCount = new AtomicInteger();

    public AdServer(String dataFile, int port) throws IOException {
        JsonObject data = JsonParser.parseString(
                new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        final String ads = data.get("ads").toString();
        final String numbering = "{\"adNumbering\":" + data.get("adNumbering") + "}";

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/appserver/appInfo/getAd", exchange -> answer(exchange, ads));
        server.createContext("/appserver/appInfo/getAdNumber", exchange -> answer(exchange, numbering));
        server.createContext("/appserver/appInfo/updateCount", exchange -> {
            System.out.println("updateCount: registration " + updateCount.incrementAndGet());
            answer(exchange, "true");
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public int getUpdateCount() {
        return updateCount.get();
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        exchange.getRequestBody().readAllBytes();
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        AdServer server = new AdServer(args[0], Integer.parseInt(args[1]));
        System.out.println("Ad server stand-in listening on " + server.url());
    }
}

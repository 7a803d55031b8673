// Stand-in for the SDK's servers, which can't be had here: an HTTP server on 127.0.0.1 with a free
// port. GET <configEndpoint()>/<appId>.json answers the remote config of its data file
// (stubs/backend/backend.json, read from the project folder; its endpoints point back at this
// server), each POST to /dback has its events kept and printed, and GET /user (the user details)
// answers the in-app campaigns of the data file.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackendServer {
    /** The events that the uploads brought, in the order they arrived. */
    public final List<JSONObject> events = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public BackendServer() throws IOException, JSONException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        String text = new String(Files.readAllBytes(Paths.get("stubs/backend/backend.json")), StandardCharsets.UTF_8);
        JSONObject data = new JSONObject(text.replace("{base}", base));
        String config = data.getJSONObject("config").toString();
        String userDetails = new JSONObject().put("inapp", data.getJSONObject("inapp")).toString();
        server.createContext("/config/", exchange -> {
            System.out.println("backend: remote config asked: " + exchange.getRequestURI().getPath());
            answer(exchange, config);
        });
        server.createContext("/dback", exchange -> {
            JSONArray sent;
            try {
                sent = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                        .optJSONArray("events");
            } catch (JSONException e) {
                sent = null;
            }
            for (int i = 0; sent != null && i < sent.length(); i++) {
                events.add(sent.optJSONObject(i));
                System.out.println("backend: event received: " + sent.optJSONObject(i));
            }
            answer(exchange, "{\"success\":true}");
        });
        server.createContext("/user", exchange -> {
            System.out.println("backend: user details asked: " + exchange.getRequestURI().getQuery());
            answer(exchange, userDetails);
        });
        server.start();
    }

    /** The remote-config endpoint to configure the SDK with. */
    public String configEndpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}

package com.belrero.polaruploader.server;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the icon request server that polaruploader's Uploader posts to (the real one can't
 * be had here). A local HTTP server: POST /requests with {"apps":[...]} records each app it
 * receives and answers {"received": n}. The app reaches it through the icon_request_server setting
 * (or the system property icon.request.server), which points at this machine.
 */
public class IconRequestServer {
    private final HttpServer server;
    private final List<JSONObject> received = Collections.synchronizedList(new ArrayList<>());

    public IconRequestServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/requests", exchange -> {
            int count = 0;
            try (InputStream in = exchange.getRequestBody()) {
                JSONArray apps = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("apps");
                for (int i = 0; i < apps.length(); i++) {
                    received.add(apps.getJSONObject(i));
                    count++;
                }
            } catch (Exception e) {
                exchange.sendResponseHeaders(400, -1);
                exchange.close();
                return;
            }
            byte[] answer = ("{\"received\": " + count + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The address to give the app as its icon_request_server setting. */
    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public List<JSONObject> getReceived() {
        return received;
    }
}

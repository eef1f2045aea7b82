// Stand-in for the core SDK's log collection server (not served): takes {"logEntries":[...]} uploads.
package com.ts.coresdk.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * POST {any path} with a JSON body holding a "logEntries" array: 200 {"received": n, "path": path}, and the
 * entries are kept; any other body: 400 {"error_code": "invalid_body", "message": ...}.
 * Run: java -cp ... com.ts.coresdk.server.LogServerStandIn [port]; its base URL is printed.
 */
public class LogServerStandIn {
    private final HttpServer server;
    public final List<JsonObject> received = new ArrayList<>();

    public LogServerStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        int status = 400;
        try {
            JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            if ("POST".equals(exchange.getRequestMethod()) && body.isJsonObject() && body.getAsJsonObject().has("logEntries")) {
                synchronized (received) {
                    received.add(body.getAsJsonObject());
                }
                answer.addProperty("received", body.getAsJsonObject().getAsJsonArray("logEntries").size());
                answer.addProperty("path", exchange.getRequestURI().getPath());
                status = 200;
            }
        } catch (RuntimeException ignored) {
            // not JSON: answered below
        }
        if (status != 200) {
            answer.addProperty("error_code", "invalid_body");
            answer.addProperty("message", "expected a JSON object with logEntries");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        LogServerStandIn s = new LogServerStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.baseUrl());
    }
}

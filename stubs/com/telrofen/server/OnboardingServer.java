// Stand-in for the welcome SDK's onboarding server (not to be had): session start, one-time passwords, deletions, finish and document signing on 127.0.0.1.
package com.telrofen.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnboardingServer {
    public static final String TOKEN_HEADER = "X-Onboarding-Token";

    private final HttpServer server;
    private final Map<String, List<String>> signedByToken = new ConcurrentHashMap<>();
    public final Map<String, String> otpByToken = new ConcurrentHashMap<>();
    public final List<String> requests = new ArrayList<>();

    public OnboardingServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public OnboardingServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            serve(exchange);
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException, org.json.JSONException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
        synchronized (requests) {
            requests.add(exchange.getRequestMethod() + " " + path + (token == null ? "" : " " + token));
        }
        try {
            if (path.equals("/onboarding/start")) {
                // A session token made from what the client sent, and a user reference made from that.
                String session = "session-" + digest(body);
                answer(exchange, 200, new JSONObject().put("token", session).put("userRefId", "user-" + digest(session)));
                return;
            }
            if (token == null || token.isEmpty()) {
                answer(exchange, 401, new JSONObject().put("error", "missing token"));
                return;
            }
            List<String> signed = signedByToken.computeIfAbsent(token, key -> new ArrayList<>());
            switch (path) {
                case "/documents/unsigned":
                    answer(exchange, 200, documents(signed.isEmpty() ? List.of("contract") : List.of()));
                    break;
                case "/documents/signed":
                    answer(exchange, 200, documents(signed));
                    break;
                case "/documents/sign":
                    String name = "contract-" + digest(body);
                    signed.add(name);
                    answer(exchange, 200, new JSONObject().put("success", !body.isEmpty())
                            .put("signedDocumentUrl", url() + "files/" + name + ".pdf"));
                    break;
                case "/otp/send":
                    // A six-digit code made from the token and the channel, kept until it is compared.
                    String channel = new JSONObject(body).getString("channel");
                    otpByToken.put(token, String.valueOf(Long.parseLong(digest(token + channel), 16) % 1000000));
                    answer(exchange, 200, new JSONObject().put("success", true));
                    break;
                case "/otp/compare":
                    String otp = new JSONObject(body).getString("otp");
                    answer(exchange, 200, new JSONObject().put("success", otp.equals(otpByToken.remove(token))));
                    break;
                case "/customer/delete":
                case "/user/delete":
                    // Taken when the body names whom to delete.
                    JSONObject named = new JSONObject(body);
                    answer(exchange, 200, new JSONObject().put("success",
                            !named.optString("clientReferenceId", named.optString("customerUUID")).isEmpty()));
                    break;
                case "/onboarding/finish":
                    answer(exchange, 200, new JSONObject().put("success", true));
                    break;
                case "/documents/upload-url":
                    answer(exchange, 200, new JSONObject().put("url", url() + "upload/" + digest(token)));
                    break;
                default:
                    answer(exchange, 404, new JSONObject().put("error", "unknown path " + path));
            }
        } catch (Exception e) {
            answer(exchange, 500, new JSONObject().put("error", String.valueOf(e)));
        }
    }

    private JSONObject documents(List<String> names) throws org.json.JSONException {
        JSONArray array = new JSONArray();
        for (String name : names) {
            array.put(new JSONObject().put("name", name).put("url", url() + "files/" + name + ".pdf"));
        }
        return new JSONObject().put("documents", array);
    }

    private static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                hex.append(String.format("%02x", hash[i]));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void answer(HttpExchange exchange, int status, JSONObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        OnboardingServer server = new OnboardingServer(args.length > 0 ? Integer.parseInt(args[0]) : 8793).start();
        System.out.println("onboarding server at " + server.url());
    }
}

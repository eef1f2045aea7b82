// Stand-in for the welcome SDK's onboarding server (not to be had): session start, one-time passwords, deletions, finish, document signing, the onboarding steps and the video conference's calls on 127.0.0.1.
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
    public final Map<String, String> uploads = new ConcurrentHashMap<>();
    private final Map<String, String> codeByToken = new ConcurrentHashMap<>();
    private final Map<String, List<String>> archivesByToken = new ConcurrentHashMap<>();
    private final Map<String, Integer> nodesByToken = new ConcurrentHashMap<>();
    private static final String[] WORKFLOW = {"PHONE", "ID", "SELFIE", "FACE_MATCH"};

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
            if (openCall(exchange, path, body)) {
                return;
            }
            if (token == null || token.isEmpty()) {
                answer(exchange, 401, new JSONObject().put("error", "missing token"));
                return;
            }
            List<String> signed = signedByToken.computeIfAbsent(token, key -> new ArrayList<>());
            switch (path) {
                case "/interview/code":
                    // A six-digit code made from the token, kept until it is verified.
                    String code = String.valueOf(Long.parseLong(digest("interview" + token), 16) % 1000000);
                    codeByToken.put(token, code);
                    answer(exchange, 200, new JSONObject().put("code", code));
                    break;
                case "/interview/code/verify":
                    answer(exchange, 200, new JSONObject().put("success",
                            new JSONObject(body).getString("code").equals(codeByToken.get(token))));
                    break;
                case "/id/process":
                    // Taken when it names the side of the ID.
                    answer(exchange, 200, new JSONObject().put("success", new JSONObject(body).has("back")));
                    break;
                case "/queue/timeout":
                case "/address-statement/process":
                case "/custom-watchlist/process":
                    answer(exchange, 200, new JSONObject().put("success", true));
                    break;
                case "/government-validation/process":
                    answer(exchange, 200, new JSONObject().put("valid", true));
                    break;
                case "/recording/start":
                    // Taken when it names the archive and the session; stopping needs the archive started.
                    JSONObject recording = new JSONObject(body);
                    String archive = recording.optString("archiveId");
                    boolean started = !archive.isEmpty() && !recording.optString("sessionId").isEmpty();
                    if (started) {
                        archivesByToken.computeIfAbsent(token, key -> new ArrayList<>()).add(archive);
                    }
                    answer(exchange, 200, new JSONObject().put("success", started));
                    break;
                case "/recording/stop":
                    List<String> archives = archivesByToken.getOrDefault(token, new ArrayList<>());
                    answer(exchange, 200, new JSONObject().put("success",
                            archives.remove(new JSONObject(body).optString("archiveId"))));
                    break;
                case "/video-selfie/url":
                    answer(exchange, 200, new JSONObject().put("url", url() + "upload/video-" + digest(token) + ".mp4"));
                    break;
                case "/events/signature":
                    answer(exchange, 200, new JSONObject().put("signature", digest("events" + token)));
                    break;
                case "/screenshots/url":
                    answer(exchange, 200, new JSONObject().put("url",
                            url() + "upload/screenshots/" + new JSONObject(body).getString("fileName")));
                    break;
                case "/video-selfie/questions":
                    JSONArray questions = new JSONArray();
                    for (int i = 0; i < new JSONObject(body).getInt("count"); i++) {
                        questions.put(new JSONObject().put("question", "question-" + i).put("cognitiveType", "RECALL")
                                .put("displayText", "Question " + (i + 1)));
                    }
                    answer(exchange, 200, new JSONObject().put("questions", questions));
                    break;
                case "/workflow/node":
                    // The session's next node, one per call, then an end node without a module.
                    int step = nodesByToken.merge(token, 1, Integer::sum) - 1;
                    JSONObject node = new JSONObject();
                    if (step < WORKFLOW.length) {
                        node.put("moduleName", WORKFLOW[step]).put("configurations",
                                new JSONObject().put("showTutorials", step == 0));
                    }
                    answer(exchange, 200, node);
                    break;
                case "/face/process":
                    // A score made from the token and the request: a match from 0.8 up.
                    double score = (Long.parseLong(digest(token + body), 16) % 1000) / 1000.0;
                    answer(exchange, 200, new JSONObject().put("score", score).put("isLive", score >= 0.5)
                            .put("identityId", "identity-" + digest(token)).put("existingUser", score >= 0.8));
                    break;
                case "/labor-history/process":
                case "/id/zoomed-frame":
                case "/form/value":
                    // Taken when the body carries a value.
                    JSONObject values = new JSONObject(body);
                    answer(exchange, 200, new JSONObject().put("success", values.length() > 0
                            && !String.valueOf(values.get(values.keys().next())).isEmpty()));
                    break;
                case "/id/manual-check":
                    answer(exchange, 200, new JSONObject().put("success", new JSONObject(body).getBoolean("manualCheckNeeded")));
                    break;
                case "/events":
                    answer(exchange, 200, new JSONObject().put("id", "event-" + digest(token + body)));
                    break;
                case "/geolocation":
                    JSONObject place = new JSONObject(body);
                    answer(exchange, 200, new JSONObject().put("location", place.optString("formattedAddress",
                            place.getDouble("latitude") + "," + place.getDouble("longitude"))));
                    break;
                case "/signature":
                    // Taken when the body is an image.
                    String type = exchange.getRequestHeaders().getFirst("Content-Type");
                    answer(exchange, 200, new JSONObject().put("success", !body.isEmpty() && type != null
                            && type.startsWith("image/")));
                    break;
                case "/rfc/validate":
                    // A Mexican tax id: four letters (three for a company), six digits of a date, three characters.
                    answer(exchange, 200, new JSONObject().put("valid",
                            new JSONObject(body).getString("rfc").matches("[A-Z&]{3,4}[0-9]{6}[A-Z0-9]{3}")));
                    break;
                case "/face/verify":
                    double confidence = (Long.parseLong(digest(body), 16) % 1000) / 1000.0;
                    answer(exchange, 200, new JSONObject().put("match", confidence >= 0.5).put("confidence", confidence));
                    break;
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

    /** The calls made without a session token; false for any other path. */
    private boolean openCall(HttpExchange exchange, String path, String body) throws IOException, org.json.JSONException {
        if (path.startsWith("/upload/")) {
            // Whatever is put there is kept by its path; the answer tells how much arrived.
            uploads.put(path, body);
            answer(exchange, 200, new JSONObject().put("received", body.length()));
            return true;
        }
        if (path.equals("/face/blocklist")) {
            // No face is blocked here: an empty list for the key given.
            answer(exchange, 200, new JSONObject().put("templates", new JSONArray()));
            return true;
        }
        if (!path.startsWith("/face/") && !path.startsWith("/recording/")) {
            return false;
        }
        JSONObject request = new JSONObject(body);
        switch (path) {
            case "/recording/upload-url":
                answer(exchange, 200, new JSONObject().put("url", url() + "upload/recording-"
                        + digest(request.getString("sessionId") + request.getString("verificationId")) + ".mp4"));
                return true;
            case "/face/template":
                String values = request.optString("first") + request.optString("second") + request.optString("third")
                        + request.optString("fourth");
                answer(exchange, 200, new JSONObject().put("templateId", "template-" + digest(values))
                        .put("visitMode", request.optString("second").isEmpty() ? "FIRST_VISIT" : "RETURNING"));
                return true;
            case "/face/login/one-to-n":
                // Recognised by a face token or a selfie token; the customer is the one the external id names.
                boolean known = request.has("token") || request.has("selfieToken");
                answer(exchange, 200, new JSONObject().put("success", known).put("customerUUID",
                        known ? "customer-" + digest(request.optString("externalId")) : ""));
                return true;
            case "/face/login/one-to-one":
                boolean matched = request.has("customerUUID") && request.has("faceToken");
                answer(exchange, 200, new JSONObject().put("success", matched)
                        .put("customerUUID", matched ? request.getString("customerUUID") : ""));
                return true;
            default:
                return false;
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

// Stand-in for the welcome SDK's onboarding server (not to be had): session start, one-time passwords, deletions, finish, document signing, the onboarding steps (consents, CURP, phone, selfie, ID data, flows, results) and the video conference's calls on 127.0.0.1.
package com.telrofen.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Base64;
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
    /** What each session has added so far (phone, CURP, selfie, QR code text...), by token. */
    public final Map<String, JSONObject> sessionByToken = new ConcurrentHashMap<>();
    /** The feature flags the server gives every session. */
    public final Map<String, Boolean> features = new ConcurrentHashMap<>();
    private final Map<String, List<String>> interviewQueues = new ConcurrentHashMap<>();
    public final Map<String, String> uploads = new ConcurrentHashMap<>();
    private final Map<String, String> codeByToken = new ConcurrentHashMap<>();
    private final Map<String, List<String>> archivesByToken = new ConcurrentHashMap<>();
    private final Map<String, Integer> nodesByToken = new ConcurrentHashMap<>();
    private static final String[] WORKFLOW = {"PHONE", "ID", "SELFIE", "FACE_MATCH"};
    /**
     * The data regions this server keeps sessions in. The regions request carries nothing to answer from: the list
     * is the server's own set-up, as a real server's is.
     */
    private static final String[] REGIONS = {"US", "EU", "LATAM"};
    /** The sessions started and not yet finished, by token. */
    private final java.util.Set<String> openSessions = ConcurrentHashMap.newKeySet();
    /** The faces of the sessions that failed the antifraud check: the blocked face templates. */
    private final List<String> blocklist = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The people (first name and surname) that sessions added to the watchlist. */
    private final java.util.Set<String> watchlist = ConcurrentHashMap.newKeySet();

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
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        String token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
        synchronized (requests) {
            requests.add(exchange.getRequestMethod() + " " + path + (token == null ? "" : " " + token));
        }
        try {
            if (path.equals("/onboarding/start")) {
                // A session token made from what the client sent, and a user reference made from that.
                String session = "session-" + digest(body);
                openSessions.add(session);
                // The interview is the one the client names, or a new one made from the session.
                answer(exchange, 200, new JSONObject().put("token", session).put("userRefId", "user-" + digest(session))
                        .put("interviewId", new JSONObject(body).optString("interviewId", "interview-" + digest(session))));
                return;
            }
            if (servePublic(exchange, path) || openCall(exchange, path, body)) {
                return;
            }
            if (token == null || token.isEmpty()) {
                answer(exchange, 401, new JSONObject().put("error", "missing token"));
                return;
            }
            if (path.startsWith("/forms/")) {
                // A dynamic form's answer, at the endpoint its question names: taken when it carries one.
                answer(exchange, 200, new JSONObject().put("success", !new JSONObject(body).optString("payload").isEmpty()));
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
                case "/id/scan":
                    // A side of the ID as an image: classified when there is one, kept in the session by its category;
                    // the type is the one the session's CURP tells (a Mexican voter ID).
                    Map<String, String> scan = query(exchange);
                    boolean classified = raw.length > 0;
                    if (classified) {
                        JSONArray scans = session(token).optJSONArray("id-" + scan.get("category"));
                        session(token).put("id-" + scan.get("category"), (scans == null ? new JSONArray() : scans)
                                .put(Base64.getEncoder().encodeToString(raw)));
                    }
                    answer(exchange, 200, new JSONObject().put("classification", classified)
                            .put("failReason", classified ? "" : "NO_IMAGE_ATTEMPT_" + scan.get("attempt"))
                            .put("typeOfId", classified && session(token).has("curp") ? "VoterIdentification" : ""));
                    break;
                case "/document/scan":
                    // Taken when a document is sent; kept in the session under its type.
                    String documentType = query(exchange).get("type");
                    if (raw.length > 0) {
                        session(token).put("document-" + documentType, Base64.getEncoder().encodeToString(raw));
                    }
                    answer(exchange, 200, new JSONObject().put("success", raw.length > 0));
                    break;
                case "/speech/add":
                case "/nfc/add":
                    // Taken when something is sent (the recorded speech, the chip's data groups); kept in the session.
                    boolean given = path.equals("/speech/add") ? raw.length > 0
                            : new JSONObject(body).getJSONObject("dataGroups").length() > 0;
                    if (given) {
                        session(token).put(path.substring(1, path.lastIndexOf('/')), digest(body));
                    }
                    answer(exchange, 200, new JSONObject().put("success", given));
                    break;
                case "/images/get":
                    // The session's images of each type asked for: the selfie, the signature and the ID's sides in the
                    // order they were scanned.
                    JSONArray types = new JSONObject(body).getJSONArray("types");
                    JSONArray idScans = session(token).optJSONArray("id-FIRST");
                    JSONObject images = new JSONObject();
                    for (int i = 0; i < types.length(); i++) {
                        String imageType = types.getString(i);
                        int side = imageType.equals("FRONT_ID") ? 0 : imageType.equals("BACK_ID") ? 1 : -1;
                        if (side >= 0 && idScans != null && side < idScans.length()) {
                            images.put(imageType, idScans.getString(side));
                        } else if (imageType.equals("SELFIE") && session(token).has("face")) {
                            images.put(imageType, session(token).getString("face"));
                        } else if (imageType.equals("SIGNATURE") && session(token).has("signature")) {
                            images.put(imageType, session(token).getString("signature"));
                        }
                    }
                    answer(exchange, 200, images);
                    break;
                case "/id/info":
                    // Taken when it names the holder and the document; the document number is kept in the session.
                    JSONObject info = new JSONObject(body);
                    boolean holderNamed = !info.optString("fullName").isEmpty() && !info.optString("documentNumber").isEmpty();
                    if (holderNamed) {
                        session(token).put("document-id", info.getString("documentNumber"));
                    }
                    answer(exchange, 200, new JSONObject().put("success", holderNamed));
                    break;
                case "/ekyc/check":
                    // One check a field of the form, passed when the field is given.
                    JSONObject form = new JSONObject(body);
                    JSONArray formChecks = new JSONArray();
                    for (java.util.Iterator<String> keys = form.keys(); keys.hasNext(); ) {
                        String field = keys.next();
                        formChecks.put(new JSONObject().put("key", field).put("status", !form.optString(field).isEmpty()));
                    }
                    answer(exchange, 200, new JSONObject().put("checks", formChecks));
                    break;
                case "/device/info":
                    // A fingerprint made from what the device tells; kept in the session.
                    String fingerprint = "device-" + digest(body);
                    session(token).put("device", fingerprint);
                    answer(exchange, 200, new JSONObject().put("fingerprint", fingerprint));
                    break;
                case "/device/unsafe-environment":
                    // Kept in the session, whose antifraud check then fails; taken for a session that is open.
                    session(token).put("unsafe-environment", true);
                    answer(exchange, 200, new JSONObject().put("success", openSessions.contains(token)));
                    break;
                case "/config/custom":
                    // The session's custom settings: the feature flags by name.
                    answer(exchange, 200, new JSONObject(features));
                    break;
                case "/flow/attach":
                    // The flow's indexes are attached once; attaching again needs forceAttach.
                    JSONObject attach = new JSONObject(body);
                    boolean attached = !session(token).has("flow") || attach.optBoolean("forceAttach");
                    if (attached) {
                        session(token).put("flow", attach.getJSONArray("indexes"));
                    }
                    answer(exchange, 200, new JSONObject().put("success", attached));
                    break;
                case "/events/report":
                    // The report is kept under the folder named, at an address made from its content.
                    String reportPath = "/upload/reports/" + query(exchange).get("folder") + "/" + digest(body);
                    uploads.put(reportPath, body);
                    answer(exchange, 200, new JSONObject().put("url", url() + reportPath.substring(1)));
                    break;
                case "/video-call/session":
                    // A call session for the customer named; none without one.
                    String caller = new JSONObject(body).optString("clientReferenceId");
                    answer(exchange, 200, caller.isEmpty() ? new JSONObject() : new JSONObject()
                            .put("sessionId", "call-" + digest(token + caller)).put("token", "opentok-" + digest(caller + token)));
                    break;
                case "/video-call/queue-position":
                case "/interviewer/info":
                    // The session's place in the interview queue it was added to, and that queue's interviewer.
                    int position = 0;
                    String queued = "";
                    for (Map.Entry<String, List<String>> entry : interviewQueues.entrySet()) {
                        if (entry.getValue().contains(token)) {
                            position = entry.getValue().indexOf(token) + 1;
                            queued = entry.getKey();
                        }
                    }
                    answer(exchange, 200, path.equals("/interviewer/info") ? queued.isEmpty() ? new JSONObject()
                            : new JSONObject().put("name", "Interviewer of " + queued)
                                    .put("imageUrl", url() + "files/interviewer-" + digest(queued) + ".png")
                            : new JSONObject().put("position", position));
                    break;
                case "/id/process":
                    // Taken when it names the side of the ID.
                    answer(exchange, 200, new JSONObject().put("success", new JSONObject(body).has("back")));
                    break;
                case "/queue/timeout":
                    // The session leaves the interview queue it waited in; taken when it was in one.
                    boolean left = false;
                    for (List<String> waiting : interviewQueues.values()) {
                        left |= waiting.remove(token);
                    }
                    answer(exchange, 200, new JSONObject().put("success", left));
                    break;
                case "/address-statement/process":
                    // Taken when the session has scanned an address statement.
                    answer(exchange, 200, new JSONObject().put("success", session(token).has("document-ADDRESS_STATEMENT")));
                    break;
                case "/payment-proof/process":
                    // Taken when the session has scanned a payment proof.
                    answer(exchange, 200, new JSONObject().put("success", session(token).has("document-PAYMENT_PROOF")));
                    break;
                case "/custom-watchlist/process":
                    // Passed unless the session's name is among the people added to the watchlist.
                    answer(exchange, 200, new JSONObject().put("success", !watchlist.contains(session(token).optString("name"))));
                    break;
                case "/antifraud/process":
                    // The session passes when its face scored as /results counts it, on a device not reported unsafe;
                    // the face of a session that fails is blocked.
                    boolean passed = session(token).optDouble("confidence", 0.0) >= 0.5
                            && !session(token).optBoolean("unsafe-environment");
                    if (!passed && session(token).has("face")) {
                        blocklist.add(session(token).getString("face"));
                    }
                    answer(exchange, 200, new JSONObject().put("success", true).put("result", passed ? "PASS" : "FAIL"));
                    break;
                case "/ekyb/check":
                    // One check a part of the business's data, passed when that part is given.
                    JSONObject business = new JSONObject(body);
                    JSONArray checks = new JSONArray();
                    for (String field : new String[]{"businessName", "street", "taxId"}) {
                        checks.put(new JSONObject().put("name", field).put("passed", !business.optString(field).isEmpty()));
                    }
                    answer(exchange, 200, new JSONObject().put("checks", checks));
                    break;
                case "/global-watchlist/add":
                    // Taken, and the person put on the watchlist, when the name, the surname, a numeric birth year and the
                    // country are all given.
                    JSONObject listed = new JSONObject(body);
                    boolean complete = listed.optString("birthYear").matches("[0-9]{4}");
                    for (String field : new String[]{"firstName", "surname", "country"}) {
                        complete &= !listed.optString(field).isEmpty();
                    }
                    if (complete) {
                        watchlist.add(listed.getString("firstName") + " " + listed.getString("surname"));
                    }
                    answer(exchange, complete ? 200 : 400, new JSONObject().put("success", complete));
                    break;
                case "/government-validation/process":
                    // The government's records are looked up by the session's CURP: without one there is too little to look up (9).
                    boolean lookedUp = session(token).has("curp");
                    answer(exchange, 200, new JSONObject().put("valid", lookedUp).put("statusCode", lookedUp ? 0 : 9));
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
                case "/selfie/manual-check":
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
                    // Taken when the body is an image; kept in the session.
                    String type = exchange.getRequestHeaders().getFirst("Content-Type");
                    boolean image = !body.isEmpty() && type != null && type.startsWith("image/");
                    if (image) {
                        session(token).put("signature", Base64.getEncoder().encodeToString(raw));
                    }
                    answer(exchange, 200, new JSONObject().put("success", image));
                    break;
                case "/rfc/validate":
                    // A Mexican tax id: four letters (three for a company), six digits of a date, three characters.
                    // A person's (four letters) valid tax id may use the SDK.
                    String rfc = new JSONObject(body).getString("rfc");
                    boolean validRfc = rfc.matches("[A-Z&]{3,4}[0-9]{6}[A-Z0-9]{3}");
                    answer(exchange, 200, new JSONObject().put("valid", validRfc).put("canAccessSdk", validRfc && rfc.length() == 13));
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
                    // A six-digit code made from the token and the channel, kept until it is compared: sent by SMS or e-mail.
                    String channel = new JSONObject(body).getString("channel");
                    boolean sent = channel.equals("SMS") || channel.equals("EMAIL");
                    if (sent) {
                        otpByToken.put(token, String.valueOf(Long.parseLong(digest(token + channel), 16) % 1000000));
                    }
                    answer(exchange, 200, new JSONObject().put("success", sent));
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
                    // Taken once for a session that was started.
                    answer(exchange, 200, new JSONObject().put("success", openSessions.remove(token)));
                    break;
                case "/events/send":
                    // Taken when every event of the batch is named; the batch is kept in the session.
                    JSONArray events = new JSONObject(body).getJSONArray("events");
                    session(token).put("events", events);
                    boolean allNamed = events.length() > 0;
                    for (int i = 0; i < events.length(); i++) {
                        allNamed &= !events.getJSONObject(i).optString("eventName").isEmpty();
                    }
                    answer(exchange, 200, new JSONObject().put("success", allNamed));
                    break;
                case "/documents/upload-url":
                    answer(exchange, 200, new JSONObject().put("url", url() + "upload/" + digest(token)));
                    break;
                case "/consent/add":
                case "/document-id/add":
                case "/qr-code/add":
                case "/user-consent/add":
                    // Taken when the body names what is added; kept in the session under its step.
                    JSONObject added = new JSONObject(body);
                    String value = added.optString("consentId", added.optString("documentId",
                            added.optString("text", added.optString("title"))));
                    session(token).put(path.substring(1, path.lastIndexOf('/')), value);
                    answer(exchange, 200, new JSONObject().put("success", !value.isEmpty()));
                    break;
                case "/curp/add":
                case "/curp/add-v2":
                    // A CURP of the right form, and (v2) whose sex agrees with the gender given.
                    JSONObject person = new JSONObject(body);
                    String curp = person.optString("curp");
                    String gender = person.optString("gender");
                    boolean valid = curp.matches("[A-Z]{4}[0-9]{6}[HM][A-Z]{5}[0-9A-Z][0-9]")
                            && (gender.isEmpty() || (curp.charAt(10) == 'H') == gender.toUpperCase().startsWith("M"));
                    if (valid) {
                        session(token).put("curp", curp);
                    }
                    answer(exchange, 200, new JSONObject().put("success", valid).put("valid", valid).put("curp", curp));
                    break;
                case "/interview/queue/add":
                    List<String> queue = interviewQueues.computeIfAbsent(new JSONObject(body).optString("queueName"),
                            key -> new ArrayList<>());
                    if (!queue.contains(token)) {
                        queue.add(token);
                    }
                    answer(exchange, 200, new JSONObject().put("success", true).put("position", queue.indexOf(token) + 1));
                    break;
                case "/face/add":
                    // The selfie's confidence: 1 when its image decodes, 0 when it does not.
                    String face = new JSONObject(body).optString("base64Image");
                    double faceConfidence = decodes(face) ? 1.0 : 0.0;
                    session(token).put("face", face).put("confidence", faceConfidence);
                    answer(exchange, 200, new JSONObject().put("confidence", faceConfidence));
                    break;
                case "/nom151/add":
                    String signature = digest(token + session(token));
                    answer(exchange, 200, new JSONObject().put("signature", signature)
                            .put("archiveUrl", url() + "files/nom151-" + signature + ".xml"));
                    break;
                case "/phone/add":
                    String phone = new JSONObject(body).optString("phone");
                    boolean dialable = phone.matches("\\+?[0-9]{10,15}");
                    if (dialable) {
                        session(token).put("phone", phone);
                    }
                    answer(exchange, 200, new JSONObject().put("success", dialable));
                    break;
                case "/voice-consent/face":
                    JSONObject voice = new JSONObject(body);
                    answer(exchange, 200, new JSONObject().put("success", !voice.optString("clientReferenceId").isEmpty()
                            && voice.optDouble("faceScore") >= 0.5 && voice.optDouble("liveness") >= 0.5));
                    break;
                case "/medical-doc/process":
                case "/payment-proof":
                    // The document's fields, read by name from the text of its code ("name=value;...").
                    JSONObject fields = new JSONObject();
                    for (String field : session(token).optString("qr-code").split(";")) {
                        if (field.contains("=")) {
                            fields.put(field.substring(0, field.indexOf('=')), field.substring(field.indexOf('=') + 1));
                        }
                    }
                    answer(exchange, 200, fields.put("rawData", session(token).optString("qr-code")));
                    break;
                case "/customer/approve":
                    String reference = new JSONObject(body).optString("clientReferenceId");
                    answer(exchange, 200, new JSONObject().put("success", !reference.isEmpty() && session(token).has("face"))
                            .put("token", "customer-" + digest(token + reference)).put("uuid", digest(reference)));
                    break;
                case "/bank-account/login":
                    JSONObject login = new JSONObject(body);
                    answer(exchange, 200, new JSONObject().put("success", !login.optString("accountId").isEmpty()
                            && !login.optString("userName").isEmpty() && !login.optString("password").isEmpty()));
                    break;
                case "/id/compare/front":
                case "/id/compare/back":
                    // How much of the ID image's text agrees with the session's selfie, from the start.
                    String id = new JSONObject(body).optString("base64Image");
                    String selfie = session(token).optString("face");
                    int same = 0;
                    while (same < Math.min(id.length(), selfie.length()) && id.charAt(same) == selfie.charAt(same)) {
                        same++;
                    }
                    double similarity = id.isEmpty() ? 0.0 : (double) same / Math.max(id.length(), selfie.length());
                    answer(exchange, 200, new JSONObject().put("match", similarity >= 0.5).put("similarity", similarity));
                    break;
                case "/id/compare/front-ocr":
                case "/id/compare-back-ocr":
                    // Taken when the side's text holds the session's CURP.
                    String sessionCurp = session(token).optString("curp");
                    JSONObject read = new JSONObject(body);
                    answer(exchange, 200, new JSONObject().put("success",
                            !sessionCurp.isEmpty() && read.optString("ocr", read.optString("data")).contains(sessionCurp)));
                    break;
                case "/data/decrypt":
                    answer(exchange, 200, new JSONObject().put("decryptedInfo", new String(
                            Base64.getDecoder().decode(new JSONObject(body).optString("encryptedInfo")), StandardCharsets.UTF_8)));
                    break;
                case "/consent":
                    Map<String, String> query = query(exchange);
                    answer(exchange, 200, new JSONObject().put("id", "consent-" + digest(query.toString()))
                            .put("regulationType", query.get("regulationType")).put("language", query.get("language")));
                    break;
                case "/feature-config":
                    JSONArray flags = new JSONArray();
                    for (Map.Entry<String, Boolean> flag : features.entrySet()) {
                        flags.put(new JSONObject().put("feature", flag.getKey()).put("enabled", flag.getValue()));
                    }
                    answer(exchange, 200, new JSONObject().put("features", flags));
                    break;
                case "/onboarding/finished":
                    answer(exchange, 200, new JSONObject().put("completed", session(token).has("face")));
                    break;
                case "/flow/configuration":
                case "/flow/indexes":
                case "/workflow/root":
                    // The session's flow: the modules of the steps taken, then the first step not taken.
                    JSONArray modules = new JSONArray();
                    JSONArray indexes = new JSONArray();
                    String next = "SHOW_RESULTS";
                    for (String[] flowStep : STEPS) {
                        if (session(token).has(flowStep[0])) {
                            modules.put(new JSONObject().put("key", flowStep[1]));
                            indexes.put(String.valueOf(modules.length() - 1));
                        } else if (next.equals("SHOW_RESULTS")) {
                            next = flowStep[1];
                        }
                    }
                    answer(exchange, 200, new JSONObject().put("modules", modules).put("indexes", indexes)
                            .put("moduleName", next).put("configurations", new JSONObject()));
                    break;
                case "/id/summary":
                case "/ocr-data":
                    answer(exchange, 200, idData(session(token), query(exchange)));
                    break;
                case "/e2ee/public-key":
                    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                    generator.initialize(2048);
                    answer(exchange, 200, new JSONObject().put("publicKey",
                            Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded())));
                    break;
                case "/results":
                    double resultScore = session(token).optDouble("confidence", 0.0);
                    answer(exchange, 200, new JSONObject().put("overallStatus", resultScore >= 0.5 ? "OK" : "FAIL")
                            .put("overallScore", resultScore));
                    break;
                case "/email/add":
                    // Taken when the address has a name and a domain; kept in the session.
                    String email = new JSONObject(body).optString("email").trim();
                    session(token).put("email", email);
                    answer(exchange, 200, new JSONObject().put("success", email.matches("[^@\\s]+@[^@\\s]+")));
                    break;
                case "/name/add":
                    // Taken when a name is given; kept in the session.
                    String givenName = new JSONObject(body).optString("name").trim();
                    session(token).put("name", givenName);
                    answer(exchange, 200, new JSONObject().put("success", !givenName.isEmpty()));
                    break;
                default:
                    answer(exchange, 404, new JSONObject().put("error", "unknown path " + path));
            }
        } catch (Exception e) {
            answer(exchange, 500, new JSONObject().put("error", String.valueOf(e)));
        }
    }

    private static final String[][] STEPS = {{"phone", "PHONE"}, {"curp", "CURP_VALIDATION"}, {"face", "SELFIE"},
            {"qr-code", "QR_SCAN"}};

    private JSONObject session(String token) {
        return sessionByToken.computeIfAbsent(token, key -> new JSONObject());
    }

    /** The calls made before a session exists: a customer's flows, an app's workflows, a face authentication. */
    private boolean servePublic(HttpExchange exchange, String path) throws IOException, org.json.JSONException {
        Map<String, String> query = query(exchange);
        JSONObject json;
        switch (path) {
            case "/flows":
                String customer = query.get("customerUuid");
                JSONArray flows = new JSONArray();
                for (String journey : new String[]{"onboarding", "authentication"}) {
                    flows.put(new JSONObject().put("id", digest(customer + journey)).put("name", journey));
                }
                json = new JSONObject().put("flows", flows);
                break;
            case "/flow":
                json = new JSONObject().put("id", query.get("journeyId"))
                        .put("name", "flow-" + digest(query.get("customerUuid") + query.get("journeyId")));
                break;
            case "/workflows":
                JSONArray workflows = new JSONArray();
                for (int version = 1; version <= Integer.parseInt(query.get("appVersionId")); version++) {
                    workflows.put(new JSONObject().put("id", query.get("country") + "-" + query.get("appId") + "." + version)
                            .put("name", "workflow-" + digest(query.get("sdkKey") + version)));
                }
                json = new JSONObject().put("workflows", workflows);
                break;
            case "/regions":
                json = new JSONObject().put("regions", new JSONArray(java.util.Arrays.asList(REGIONS)));
                break;
            case "/face-auth":
                String faceAuthToken = "face-auth-" + digest(query.get("service"));
                json = new JSONObject().put("token", faceAuthToken).put("interviewId", digest(faceAuthToken));
                break;
            default:
                return false;
        }
        answer(exchange, 200, json);
        return true;
    }

    /** The ID's data read from the session's CURP, which holds the birth date, sex and state of birth. */
    private static JSONObject idData(JSONObject session, Map<String, String> query) throws org.json.JSONException {
        String curp = session.optString("curp");
        JSONObject data = new JSONObject().put("extendedOcrJsonData", new JSONObject()
                .put("secondId", Boolean.parseBoolean(query.get("secondId"))).put("documentNumber", session.optString("document-id")));
        if (curp.isEmpty()) {
            return data.put("backIdRequired", false).put("skipBackIdCapture", true);
        }
        String year = (Character.isDigit(curp.charAt(16)) ? "19" : "20") + curp.substring(4, 6);
        JSONObject side = new JSONObject().put("typeOfId", "VoterIdentification").put("countryCode", "MEX")
                .put("issueYear", Integer.parseInt(year));
        return data.put("curp", curp).put("birthDate", year + "-" + curp.substring(6, 8) + "-" + curp.substring(8, 10))
                .put("gender", curp.charAt(10) == 'H' ? "M" : "F").put("issuingCountry", "MEX")
                .put("addressFields", new JSONObject().put("state", curp.substring(11, 13)))
                .put("front", side).put("back", side).put("backIdRequired", true).put("skipBackIdCapture", false);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new java.util.TreeMap<>();
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            values.put(pair.substring(0, pair.indexOf('=')),
                    java.net.URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static boolean decodes(String base64) {
        try {
            return Base64.getDecoder().decode(base64).length > 0;
        } catch (IllegalArgumentException e) {
            return false;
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
            // The blocked face templates, to a caller that gives a key; none without one.
            String key = exchange.getRequestHeaders().getFirst("X-Blocklist-Key");
            answer(exchange, key == null ? 401 : 200, new JSONObject().put("templates",
                    new JSONArray(key == null ? List.of() : blocklist)));
            return true;
        }
        if (path.startsWith("/liveness/")) {
            // Liveness statistics, under the security header instead of a session: a new entry needs the six
            // measures, an update names its screenshot.
            JSONObject stat = new JSONObject(body);
            String security = exchange.getRequestHeaders().getFirst(path.endsWith("/update") ? "X-Security-Token" : "X-Security-Info");
            boolean kept = security != null && (path.endsWith("/update") ? !stat.optString("screenshotId").isEmpty()
                    : stat.optJSONArray("stats") != null && stat.getJSONArray("stats").length() == 6);
            answer(exchange, 200, new JSONObject().put("success", kept));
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

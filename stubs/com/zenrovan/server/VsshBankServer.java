// Stand-in for the bank's VSSH backend (not to be had): a local HTTP server on 127.0.0.1 answering the core's calls.
package com.zenrovan.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * Every answer has the shape the core reads (BaseModelResponse: statusCode, serviceName, response); the service
 * name is the request's path. A GET on the certificate path (the certificate request) answers the server's RSA
 * public key when the request carries the app's public key (HTTP 400 without one). Every
 * other call (key exchange, services, whatever their method) answers its JSON body back with the method and the
 * request's headers that start with "X-". A body that is no JSON object gets HTTP 400.
 */
public class VsshBankServer {
    public static final int STATUS_CODE_SUCCESS = 200;
    private final HttpServer server;
    private final String publicKey;
    private final String certificatePath;

    private VsshBankServer(int port, String certificatePath) throws IOException, NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        publicKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded());
        this.certificatePath = certificatePath;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** Starts on the given port (0: any free one), answering the certificate request on certificatePath. */
    public static VsshBankServer start(int port, String certificatePath) throws IOException, NoSuchAlgorithmException {
        return new VsshBankServer(port, certificatePath);
    }

    /** The address to give the core as urlBase. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        JsonObject response = new JsonObject();
        int httpStatus = 200;
        String query = exchange.getRequestURI().getQuery();
        if ("GET".equals(method) && certificatePath.equals(exchange.getRequestURI().getPath())) {
            if (query == null || !query.startsWith("publicKey=") || query.length() == "publicKey=".length()) {
                httpStatus = 400;
            } else {
                response.addProperty("publicKey", publicKey);
            }
        } else {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                JsonElement request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
                if (!request.isJsonObject()) {
                    throw new JsonSyntaxException(body);
                }
                response = request.getAsJsonObject();
                response.addProperty("method", method);
                for (String name : exchange.getRequestHeaders().keySet()) {
                    if (name.toUpperCase().startsWith("X-")) {
                        response.addProperty(name, String.join(",", exchange.getRequestHeaders().get(name)));
                    }
                }
            } catch (JsonSyntaxException e) {
                httpStatus = 400;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", httpStatus == 200 ? STATUS_CODE_SUCCESS : httpStatus);
        reply.addProperty("serviceName", exchange.getRequestURI().getPath());
        reply.add("response", response);
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(httpStatus, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Arguments: the port, the certificate path (default /certificates). */
    public static void main(String[] args) throws Exception {
        VsshBankServer bankServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : "/certificates");
        System.out.println(bankServer.url());
    }
}

// Stand-in for the behaviour SDK's collection server: takes the messages the library posts (MessagePack in Base64) and answers with its configuration.
package com.meltatec.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listens on 127.0.0.1. Each message received is kept (and printed) as JSON; the answer to a POST is
 * the configuration, "{}" unless set.
 */
public class BehaviourServer {
    private final HttpServer server;
    private final List<String> received = new CopyOnWriteArrayList<>();
    private volatile String configuration = "{}";

    public BehaviourServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<String> getReceived() {
        return received;
    }

    public void setConfiguration(String configuration) {
        this.configuration = configuration;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String answer;
        if (!"POST".equals(exchange.getRequestMethod())) {
            code = 405;
            answer = "POST only";
        } else {
            try {
                byte[] body = exchange.getRequestBody().readAllBytes();
                byte[] packed = Base64.getDecoder().decode(new String(body, StandardCharsets.UTF_8).trim());
                try (MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(packed)) {
                    String message = unpacker.unpackValue().toJson();
                    received.add(message);
                    System.out.println(message);
                }
                answer = configuration;
            } catch (IllegalArgumentException | IOException e) {
                code = 400;
                answer = String.valueOf(e.getMessage());
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        BehaviourServer server = new BehaviourServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Listening on " + server.getUrl());
    }
}

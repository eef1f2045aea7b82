// Stand-in for the document reader's database download server: serves the databases kept in a folder, one db.dat per type.
package com.ralnevio.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Listens on 127.0.0.1. GET /mobile_sdk_db/TYPE/db.json describes the database of that type
 * (its size and its address, "db.dat" beside it); GET /mobile_sdk_db/TYPE/db.dat sends it. A type
 * with no ROOT/TYPE/db.dat is answered 404.
 */
public class DbServer {
    private final HttpServer server;
    private final File root;

    public DbServer(int port, File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/mobile_sdk_db/", this::handle);
        server.start();
    }

    // The base address the reader takes as its ralnevio.db.url setting.
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/mobile_sdk_db/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        File database = parts.length == 4 ? new File(new File(root, parts[2]), "db.dat") : null;
        byte[] answer;
        int code = 200;
        if (!"GET".equals(exchange.getRequestMethod()) || database == null || !database.isFile()) {
            code = 404;
            answer = "{\"error\": \"no such database\"}".getBytes(StandardCharsets.UTF_8);
        } else if (parts[3].equals("db.json")) {
            answer = ("{\"id\": \"" + parts[2] + "\", \"size\": " + database.length() + ", \"url\": \"db.dat\"}").getBytes(StandardCharsets.UTF_8);
        } else if (parts[3].equals("db.dat")) {
            answer = Files.readAllBytes(database.toPath());
        } else {
            code = 404;
            answer = "{\"error\": \"no such file\"}".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    // Usage: DbServer PORT FOLDER
    public static void main(String[] args) throws IOException {
        DbServer server = new DbServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("database server at " + server.getUrl());
    }
}

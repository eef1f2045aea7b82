// Stand-in for the detection agent's event server and for an app API that tags its answers (neither can be
// had here): keeps every request it gets and answers each with a JSON body and a "uniqueid" header.
package server;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AgentEventServer {
  /** One request as the server got it. */
  public static final class Received {
    public final String method;
    public final String path;
    public final Map<String, List<String>> headers;
    public final byte[] body;

    Received(String method, String path, Map<String, List<String>> headers, byte[] body) {
      this.method = method;
      this.path = path;
      this.headers = headers;
      this.body = body;
    }

    public String header(String name) {
      List<String> values = headers.get(name);
      return values == null || values.isEmpty() ? null : values.get(0);
    }
  }

  public final List<Received> received = new CopyOnWriteArrayList<>();
  private final HttpServer server;

  public AgentEventServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", exchange -> {
      byte[] body = exchange.getRequestBody().readAllBytes();
      Received request = new Received(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
          exchange.getRequestHeaders(), body);
      received.add(request);
      System.out.println(request.method + " " + request.path + " " + body.length + " bytes");
      byte[] answer = ("{\"received\":" + received.size() + "}").getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().add("Content-Type", "application/json");
      exchange.getResponseHeaders().add("uniqueid", "u" + received.size());
      exchange.sendResponseHeaders(200, answer.length);
      exchange.getResponseBody().write(answer);
      exchange.close();
    });
    server.start();
  }

  /** The base address, such as http://127.0.0.1:8790/, to give as the configuration's api_endpoint. */
  public String address() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  public static void main(String[] args) throws IOException {
    AgentEventServer server = new AgentEventServer(args.length > 0 ? Integer.parseInt(args[0]) : 8790);
    System.out.println("listening on " + server.address());
  }
}

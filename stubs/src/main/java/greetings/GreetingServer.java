/*
 * Stand-in for the greetings web server that dorlevan.tools.gruss asks: serves the greetings kept
 * in a plain text file (four lines each: name, message, date, time) at the path gruss requests.
 * Reached as an HTTP proxy, so gruss keeps its own address: start the program with
 * -Dhttp.proxyHost=localhost -Dhttp.proxyPort=<port>.
 * Arguments: [port, default 8080] [file, default greetings.txt].
 */
package greetings;

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class GreetingServer {
  public static HttpServer start(int port, Path file) throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/themesh/webgruss.php", exchange -> {
      // read on every request, so greetings added to the file show at the next poll
      byte[] body = Files.readAllBytes(file);
      exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    return server;
  }

  public static void main(String[] args) throws Exception {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    Path file = Path.of(args.length > 1 ? args[1] : "greetings.txt");
    start(port, file);
    System.out.println("greetings from " + file.toAbsolutePath() + " on port " + port);
  }
}

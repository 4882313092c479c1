/*
 * Stand-in for the app's server, which can't be had here. GET /api/v2/initial-request answers the
 * catalogue stubs/catalogue/<X-BUNDLE>.json; any other path answers the file of that name under
 * stubs/ (the mods' files and images). Run from the project's root:
 * java stubs/server/stub/StubServer.java [port]
 */
package stub;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class StubServer {

    private static final String API = "/api/v2/initial-request";

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String bundle = exchange.getRequestHeaders().getFirst("X-BUNDLE");
            File file = !path.equals(API) ? new File("stubs", path)
                    : bundle == null ? null : new File("stubs/catalogue", bundle + ".json");
            if (file == null || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, file.length());
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file.toPath(), out);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("Stub server on http://localhost:" + port + "/");
    }
}

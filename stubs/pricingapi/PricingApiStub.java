/*
 * Stand-in for the pricing web API that RemotePricing fetches (GET /api/getProducts). The real
 * server can't be reached here, so this one runs on the JDK's own HTTP server, on this machine's
 * loopback address, and answers {"success":true,"data":[...]} with the product rows of a data
 * file (products.json beside this file), read again on every request.
 */
package pricingapi;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class PricingApiStub implements AutoCloseable {

    /** The product rows that the stand-in serves by default. */
    public static final Path PRODUCTS = Path.of("stubs", "pricingapi", "products.json");

    private final HttpServer server;

    /** Starts serving the rows of {@code products} (a JSON array) on a free loopback port. */
    public PricingApiStub(Path products) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/getProducts", exchange -> {
            int code = 405;
            String body = "{\"success\":false,\"message\":\"GET only\"}";
            if ("GET".equals(exchange.getRequestMethod())) {
                code = 200;
                body = "{\"success\":true,\"data\":" + Files.readString(products) + "}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** The URL to give RemotePricing through the pricing.endpoint system property. */
    public String endpoint() {
        InetSocketAddress a = server.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort() + "/api/getProducts";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}

package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the national DNS resolver service that NationalDnsPresenter asks
 * (GET http://resource.provider.example/getDnsResolver?domain=NAME), which can't be had.
 * It serves on 127.0.0.1: resolves the domain with InetAddress.getAllByName and answers a JSON
 * array of its addresses ([] for an unknown host). It takes proxy-form requests (absolute URI in
 * the request line), so the app reaches it by http.proxyHost=127.0.0.1 / http.proxyPort=PORT.
 * Run: java stubs/standin/DnsResolverServer.java PORT
 */
public class DnsResolverServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("DNS resolver stand-in on 127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * Starts serving on the loopback port (0: a free one).
     */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/getDnsResolver", DnsResolverServer::answer);
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String domain = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("domain=")) {
                domain = URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8);
            }
        }
        StringBuilder json = new StringBuilder("[");
        try {
            for (InetAddress address : InetAddress.getAllByName(domain)) {
                json.append(json.length() > 1 ? "," : "").append('"').append(address.getHostAddress()).append('"');
            }
        } catch (UnknownHostException ignored) {
            // An unknown host has no addresses.
        }
        byte[] body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

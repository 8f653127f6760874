/*
 * Stand-in for the publisher's account server, which can't be had here. It answers POST /ws/check
 * (the form that CheckAccountRequest sends: email, password, device) as a licence server that
 * knows no account: it always refuses, with the JSON error object that CustomJsonRequest reads
 * ({"error":{"message":"..."}}), never a list of specializations.
 *
 * Run: java stubs/AccountCheckServer.java [port]   (port 8089 when none is given)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AccountCheckServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ws/check", AccountCheckServer::check);
        server.start();
        System.out.println("Account check stand-in listening on http://127.0.0.1:" + port + "/ws/check");
    }

    private static void check(HttpExchange exchange) throws IOException {
        int status = 200;
        String message;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            message = "Méthode non prise en charge";
        } else {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String email = readForm(body).getOrDefault("email", "").trim();
            message = email.isEmpty() ? "Aucune adresse e-mail fournie" : "Compte inconnu : " + email;
        }
        byte[] answer = ("{\"error\":{\"message\":\"" + message.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static Map<String, String> readForm(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}

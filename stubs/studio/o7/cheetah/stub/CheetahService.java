// Stand-in for the Cheetah service, which tracks the network's players and servers and commands
// its proxies; that service can't be had here. It keeps its state in memory and commands no proxy.
package studio.o7.cheetah.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import studio.o7.cheetah.plugin.api.CheetahServer;
import studio.o7.cheetah.plugin.api.TransferRequest;
import studio.o7.cheetah.plugin.api.TransferResponse;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.Arrays;
import java.util.UUID;

/**
 * Serves GET /servers, GET /players and POST /transfer on localhost from a JSON file of the form
 * {@code {"servers": [...], "players": [...]}}. Arguments: the file and the port (0 takes a free one).
 */
public class CheetahService {
    private static final Gson GSON = new Gson();

    public static void main(String[] args) throws IOException {
        var http = start(args[0], Integer.parseInt(args[1]));
        System.out.println("Cheetah service stand-in on port " + http.getAddress().getPort());
    }

    public static HttpServer start(String file, int port) throws IOException {
        var data = GSON.fromJson(Files.readString(Path.of(file)), JsonObject.class);
        JsonArray players = data.getAsJsonArray("players");
        var servers = GSON.fromJson(data.get("servers"), CheetahServer[].class);
        var http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/servers", exchange -> reply(exchange, data.get("servers")));
        http.createContext("/players", exchange -> reply(exchange, players));
        http.createContext("/transfer", exchange -> {
            var request = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8),
                    TransferRequest.class);
            JsonObject player = null;
            for (JsonElement each : players)
                if (each.getAsJsonObject().get("ID").getAsString().equals(request.player()))
                    player = each.getAsJsonObject();
            String error = player == null ? "unknown player"
                    : Arrays.stream(servers).noneMatch(s -> s.getProxyIdentifier().equals(request.server()))
                    ? "unknown server" : null;
            if (error == null) {
                player.addProperty("Server", request.server());
                player.addProperty("UpdatedAt", Instant.now().toString());
            }
            reply(exchange, new TransferResponse(error == null, player == null ? null : UUID.fromString(request.player()),
                    player == null ? null : player.get("Proxy").getAsString(), request.server(), error));
        });
        http.start();
        return http;
    }

    private static void reply(HttpExchange exchange, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}

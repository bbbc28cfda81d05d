/*
 * Reads players and servers from the Cheetah service over HTTP and asks it to move players. Every
 * public method goes through call, which sends a GET, or a POST with a JSON body, and maps the
 * JSON answer with one shared Gson. No answer is cached, so each lookup fetches the whole player
 * or server list again. Every transfer ends in one POST to /transfer once a target proxy
 * identifier is resolved.
 */
package studio.o7.cheetah.plugin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import lombok.RequiredArgsConstructor;
import lombok.SneakyThrows;
import studio.o7.cheetah.plugin.api.*;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Instant;
import java.util.*;
import java.util.stream.Stream;

/**
 * The live API: answers from the Cheetah service's HTTP API under the given base URL.
 */
@RequiredArgsConstructor
class CheetahClient implements Cheetah {
    /**
     * Timestamps arrive as ISO-8601 text, which Instant.parse reads; any other text makes parsing
     * throw.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Instant.class,
                    (JsonDeserializer<Instant>) (json, type, context) -> Instant.parse(json.getAsString()))
            .create();
    private final HttpClient http = HttpClient.newHttpClient();
    private final String url;
    /**
     * This server's proxy identifier, which getThisServer matches against the server list.
     */
    private final String server;

    /**
     * Sends a GET to path, or a POST of body as JSON where body is given, and reads the answer.
     */
    @SneakyThrows
    private <T> T call(String path, Object body, Class<T> type) {
        var request = HttpRequest.newBuilder(URI.create(url + path));
        // A request builder sends GET unless POST is set, so a null body gives a GET.
        if (body != null)
            request.POST(HttpRequest.BodyPublishers.ofString(GSON.toJson(body)));
        // @SneakyThrows lets the IOException or InterruptedException from send escape unchecked.
        return GSON.fromJson(http.send(request.build(), HttpResponse.BodyHandlers.ofString()).body(), type);
    }

    private Stream<CheetahPlayer> players() {
        return Arrays.stream(call("/players", null, CheetahPlayer[].class));
    }

    /**
     * Sums each server's reported player field, so servers with 3 and 1 give 4; it does not count
     * /players entries.
     */
    private static int count(List<CheetahServer> servers) {
        return servers.stream().mapToInt(CheetahServer::players).sum();
    }

    @Override
    public CheetahServer getThisServer() {
        // Throws NoSuchElementException when no listed server has this identifier.
        return getServers().stream().filter(s -> s.getProxyIdentifier().equals(server)).findFirst().orElseThrow();
    }

    @Override
    public Optional<CheetahPlayer> getPlayer(UUID uuid) {
        return players().filter(p -> p.uuid().equals(uuid)).findFirst();
    }

    @Override
    public Optional<CheetahPlayer> getPlayer(String name) {
        // Case is ignored, so "aLICE" finds a player named Alice; the first match wins.
        return players().filter(p -> p.name().equalsIgnoreCase(name)).findFirst();
    }

    @Override
    public TransferResult transferPlayerToPlayer(UUID uuid, UUID toUuid) {
        // An unknown target yields a failure with no proxy or server, and no POST is sent.
        return getPlayer(toUuid).map(target -> transferPlayer(uuid, target.serverProxyIdentifier()))
                .orElse(TransferResult.failure(null, null, "unknown player"));
    }

    @Override
    public TransferResult transferPlayerToPlayer(CheetahPlayer player, CheetahPlayer targetPlayer) {
        return transferPlayer(player.uuid(), targetPlayer.serverProxyIdentifier());
    }

    @Override
    public TransferResult transferPlayer(UUID uuid, String targetServer) {
        var response = call("/transfer", new TransferRequest(uuid.toString(), targetServer), TransferResponse.class);
        // Both outcomes carry the proxy and server that the service answered with.
        return response.ok() ? TransferResult.success(response.proxy(), response.server())
                : TransferResult.failure(response.proxy(), response.server(), response.error());
    }

    @Override
    public TransferResult transferPlayer(CheetahPlayer player, CheetahServer targetServer) {
        return transferPlayer(player.uuid(), targetServer.getProxyIdentifier());
    }

    @Override
    public TransferResult transferPlayerToType(UUID uuid, String targetType) {
        // Picks the server of that type with the fewest players, so game_1 with 3 and game_2 with
        // 1 gives game_2. A type with no servers gives a failure without any POST.
        return getServers(targetType).stream().min(Comparator.comparing(CheetahServer::players))
                .map(target -> transferPlayer(uuid, target.getProxyIdentifier()))
                .orElse(TransferResult.failure(null, null, "no server of type " + targetType));
    }

    @Override
    public List<CheetahServer> getServers() {
        return List.of(call("/servers", null, CheetahServer[].class));
    }

    @Override
    public List<CheetahServer> getServers(String type) {
        // Keeps the service's order; a server with no type matches nothing.
        return getServers().stream().filter(s -> type.equals(s.type())).toList();
    }

    @Override
    public int getPlayerCount() {
        return count(getServers());
    }

    @Override
    public int getPlayerCount(String type) {
        return count(getServers(type));
    }
}

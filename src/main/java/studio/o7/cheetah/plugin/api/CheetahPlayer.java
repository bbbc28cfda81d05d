package studio.o7.cheetah.plugin.api;

import com.google.gson.annotations.SerializedName;

import java.time.Instant;
import java.util.UUID;

/**
 * Represents a Minecraft player tracked by the Cheetah system.
 *
 * @param uuid the player's UUID
 * @param name the player's in-game username
 * @param serverProxyIdentifier the id of the server the player is connected to
 * @param proxy         the id of the proxy the player is connected through
 * @param updatedAt     the timestamp of the last update to this player
 */
public record CheetahPlayer(
        @SerializedName("ID") UUID uuid,
        @SerializedName("Name") String name,
        @SerializedName("Server") String serverProxyIdentifier,
        @SerializedName("Proxy") String proxy,
        @SerializedName("UpdatedAt") Instant updatedAt
) {
    /**
     * Prints the serialized JSON key names (ID, Name, Server, Proxy, UpdatedAt) rather than the
     * component names, so log lines match the JSON payload.
     */
    @Override
    public String toString() {
        // A null string component prints as 'null', inside the quotes.
        return "CheetahPlayer{" +
                "ID=" + uuid +
                ", Name='" + name + '\'' +
                ", Server='" + serverProxyIdentifier + '\'' +
                ", Proxy='" + proxy + '\'' +
                ", UpdatedAt=" + updatedAt +
                '}';
    }

}

package studio.o7.cheetah.plugin.api;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a Minecraft server in the Cheetah network.
 *
 * @param name        config server identifier (e.g. {@code "1"})
 * @param type        server type (e.g. {@code "lobby"})
 * @param address    backend server address 
 * @param status       current server state
 */
public record CheetahServer(
        @SerializedName("id") String name,
        @SerializedName("name") String type,
        @SerializedName("address") String address,
        @SerializedName("motd") String motd,
        @SerializedName("players") Integer players,
        @SerializedName("maxPlayers") Integer maxPlayers,
        @SerializedName("status") String status
) {
    /**
     * Returns the proxy-facing identifier used when transferring players,
     * in the form {@code "type_id"} (e.g. {@code "lobby_1"}).
     *
     * @return the proxy identifier
     */
    public String getProxyIdentifier() {
        // The JSON key "id" maps to name and "name" maps to type. For example, type "lobby" and
        // name "1" give "lobby_1". A null component appears as "null".
        return this.type + "_" + this.name;
    }

}

package studio.o7.cheetah.plugin.api;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import studio.o7.cheetah.plugin.Unsafe;

/**
 * Public API exposed by the Cheetah plugin.
 *
 * <p>Obtain an instance via {@link #get()}.
 */
public interface Cheetah {

    /**
     * Static entry point for API users. It does not cache anything: each call goes through Unsafe
     * to the registered PluginInstance. Calling it before any instance is registered throws a
     * NullPointerException, because the Lombok getter then returns null. The transfer methods that
     * take a server string expect the proxy identifier form that
     * CheetahServer.getProxyIdentifier() builds, such as "lobby_1".
     */
    static Cheetah get() {
        return Unsafe.getInstance().get();
    }

    /**
     * Returns the {@link CheetahServer} record for this backend server.
     */
    CheetahServer getThisServer();

    /**
     * Looks up a player by UUID.
     *
     * @param uuid the player's UUID
     * @return an {@link Optional} containing the player, or empty if not found
     */
    Optional<CheetahPlayer> getPlayer(UUID uuid);

    /**
     * Looks up a player by Minecraft username.
     *
     * @param name the player's in-game name
     * @return an {@link Optional} containing the player, or empty if not found
     */
    Optional<CheetahPlayer> getPlayer(String name);

    /**
     * Transfers a player to a target player.
     *
     * @param uuid   the player's UUID
     * @param toUuid the target player's UUID
     * @return the result of the transfer operation
     */
    TransferResult transferPlayerToPlayer(UUID uuid, UUID toUuid);

    /**
     * Transfers a player to a target player.
     *
     * @param player       the player
     * @param targetPlayer the target player
     * @return the result of the transfer operation
     */
    TransferResult transferPlayerToPlayer(CheetahPlayer player, CheetahPlayer targetPlayer);

    /**
     * Transfers a player to a specific server.
     *
     * @param uuid          the player's UUID
     * @param targetServer  the server key (e.g. {@code "lobby_1"})
     * @return the result of the transfer operation
     */
    TransferResult transferPlayer(UUID uuid, String targetServer);

    /**
     * Transfers a player to a specific server.
     *
     * @param player       the player
     * @param targetServer the target server
     * @return the result of the transfer operation
     */
    TransferResult transferPlayer(CheetahPlayer player, CheetahServer targetServer);

    /**
     * Transfers a player to a server of the given type.
     *
     * @param uuid       the player's UUID
     * @param targetType the server type (e.g. {@code "lobby"})
     * @return the result of the transfer operation
     */
    TransferResult transferPlayerToType(UUID uuid, String targetType);

    /**
     * Returns all known servers.
     *
     * @return a list of all known Cheetah servers
     */
    List<CheetahServer> getServers();

    /**
     * Returns all known servers of a given type.
     *
     * @param type the server type (e.g. {@code "lobby"})
     * @return a list of servers of that type
     */
    List<CheetahServer> getServers(String type);

    /**
     * Returns the total number of players across all known servers.
     *
     * @return total player count
     */
    int getPlayerCount();

    /**
     * Returns the number of players on servers of the given type.
     *
     * @param type the server type (e.g. {@code "lobby"})
     * @return player count for that type
     */
    int getPlayerCount(String type);
}

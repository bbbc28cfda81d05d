package studio.o7.cheetah.plugin.api;

/**
 * Request body for a player transfer.
 *
 * @param player the player's UUID
 * @param server the target server's proxy identifier
 */
public record TransferRequest(String player, String server) { }

package studio.o7.cheetah.plugin.api;

import java.util.UUID;

/**
 * Response body for a player transfer.
 *
 * @param ok     whether the request was accepted
 * @param player the transferred player's UUID
 * @param proxy  the proxy handling the transfer
 * @param server the target server's proxy identifier
 * @param error  error message if {@code ok} is {@code false}
 */
public record TransferResponse(
        boolean ok,
        UUID player,
        String proxy,
        String server,
        String error
) { }

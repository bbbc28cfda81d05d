/*
 * Starts the service from stubs/cheetah.json on a free port, enables one plugin for it as lobby_1,
 * and checks each API call through Cheetah.get(). All tests share that one service, so a transfer
 * changes where a player is for later lookups. Each test moves a different player and checks only
 * that player, so the order of the tests does not matter. Counts stay fixed because the service
 * updates only player entries, not the servers' player fields.
 */
package studio.o7.cheetah.plugin;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import studio.o7.cheetah.plugin.api.Cheetah;
import studio.o7.cheetah.plugin.api.CheetahServer;
import studio.o7.cheetah.stub.CheetahService;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Each job of the API through Cheetah.get(), with the plugin enabled once as the example host does
 * it, against the service stand-in on the shipped data.
 */
class CheetahPluginTest {
    /**
     * These must match "ID" entries in the data file.
     */
    static final UUID ALICE = UUID.fromString("00000000-0000-0000-0000-00000000000a");
    static final UUID BOB = UUID.fromString("00000000-0000-0000-0000-00000000000b");
    static final UUID CAROL = UUID.fromString("00000000-0000-0000-0000-00000000000c");
    static final UUID DAVE = UUID.fromString("00000000-0000-0000-0000-00000000000d");

    @BeforeAll
    static void enable() throws IOException {
        // Port 0 lets the system pick a port, which is read back from the address.
        var service = CheetahService.start("stubs/cheetah.json", 0);
        new CheetahPlugin("http://localhost:" + service.getAddress().getPort(), "lobby_1").enable();
    }

    static String serverOf(UUID uuid) {
        return Cheetah.get().getPlayer(uuid).orElseThrow().serverProxyIdentifier();
    }

    @Test
    void registersOnce() {
        assertNotNull(Cheetah.get());
        // The test expects a second enable to throw. The client is never called, so port 1 is
        // never reached.
        assertThrows(IllegalArgumentException.class, () -> new CheetahPlugin("http://localhost:1", "x").enable());
    }

    @Test
    void findsThisServer() {
        assertEquals("lobby_1", Cheetah.get().getThisServer().getProxyIdentifier());
    }

    @Test
    void findsPlayers() {
        // Mixed case checks that the name search ignores case.
        var alice = Cheetah.get().getPlayer("aLICE").orElseThrow();
        assertEquals(ALICE, alice.uuid());
        assertEquals(alice, Cheetah.get().getPlayer(ALICE).orElseThrow());
        assertTrue(Cheetah.get().getPlayer("Nobody").isEmpty());
        assertTrue(Cheetah.get().getPlayer(UUID.randomUUID()).isEmpty());
    }

    @Test
    void listsServers() {
        assertEquals(4, Cheetah.get().getServers().size());
        assertEquals(List.of("game_1", "game_2"),
                Cheetah.get().getServers("game").stream().map(CheetahServer::getProxyIdentifier).toList());
    }

    @Test
    void countsPlayers() {
        assertEquals(11, Cheetah.get().getPlayerCount());
        assertEquals(4, Cheetah.get().getPlayerCount("lobby"));
    }

    @Test
    void transfersToServer() {
        var bob = Cheetah.get().getPlayer(BOB).orElseThrow();
        var result = Cheetah.get().transferPlayer(bob, Cheetah.get().getThisServer());
        assertTrue(result.ok());
        assertEquals("lobby_1", serverOf(BOB));
        // lobby_9 is absent from the data, so the service refuses it.
        assertEquals("unknown server", Cheetah.get().transferPlayer(BOB, "lobby_9").error());
    }

    @Test
    void transfersToPlayer() {
        assertTrue(Cheetah.get().transferPlayerToPlayer(CAROL, ALICE).ok());
        assertEquals("lobby_1", serverOf(CAROL));
        // A random target is unknown, so the client fails before any POST.
        assertFalse(Cheetah.get().transferPlayerToPlayer(CAROL, UUID.randomUUID()).ok());
    }

    @Test
    void transfersToType() {
        assertTrue(Cheetah.get().transferPlayerToType(DAVE, "game").ok());
        assertEquals("game_2", serverOf(DAVE));
        // No server has type arena, so no transfer is tried.
        assertFalse(Cheetah.get().transferPlayerToType(DAVE, "arena").ok());
    }
}

package studio.o7.cheetah.plugin;

import studio.o7.cheetah.plugin.api.Cheetah;

/**
 * The plugin's start, which the server loads: created with the Cheetah service's base URL and this
 * server's proxy identifier (e.g. {@code "lobby_1"}), it puts the live API behind Cheetah.get()
 * once enabled.
 */
public class CheetahPlugin implements PluginInstance {
    private final Cheetah api;

    public CheetahPlugin(String url, String server) {
        api = new CheetahClient(url, server);
    }

    /**
     * Registers this plugin; a second plugin enabled in the same server is refused.
     */
    public void enable() {
        Unsafe.setInstance(this);
    }

    @Override
    public Cheetah get() {
        return api;
    }
}

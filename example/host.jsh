// Plays the Minecraft server's part: loads the plugin and enables it, then leaves the prompt, where
// the API is called as another plugin would, e.g. Cheetah.get().getPlayer("Alice")
import studio.o7.cheetah.plugin.CheetahPlugin;
import studio.o7.cheetah.plugin.api.*;
var env = System.getenv();
new CheetahPlugin(env.getOrDefault("CHEETAH_URL", "http://localhost:8080"),
        env.getOrDefault("CHEETAH_SERVER", "lobby_1")).enable();

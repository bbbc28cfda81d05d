/*
 * Holds the one shared PluginInstance that Cheetah.get() reads through the static getter Lombok
 * generates.
 */
package studio.o7.cheetah.plugin;

import lombok.Getter;
import lombok.NonNull;
import lombok.experimental.UtilityClass;

@UtilityClass
public class Unsafe {

    @Getter
    private static PluginInstance instance;

    static void setInstance(@NonNull PluginInstance pluginInstance) {
        // Only one registration is allowed; before it, getInstance() returns null, so
        // Cheetah.get() throws.
        if (instance != null)
            throw new IllegalArgumentException("Cannot initiate plugin twice");
        instance = pluginInstance;
    }

}

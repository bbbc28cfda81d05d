/*
 * Supplies the Cheetah API object that Cheetah.get() reaches through Unsafe.
 */
package studio.o7.cheetah.plugin;

import studio.o7.cheetah.plugin.api.Cheetah;

public interface PluginInstance {
    Cheetah get();
}

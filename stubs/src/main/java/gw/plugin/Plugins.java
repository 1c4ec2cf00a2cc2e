// Stand-in for the host platform's type of this name.
package gw.plugin;

import com.elnovio.pl.system.dependency.PLDependencies;

/** Static access to the registered plugin config. */
public class Plugins {
  public static Object get(Class<?> pluginInterface) {
    return PLDependencies.getPluginConfig().getPlugin(pluginInterface);
  }

  public static Object get(String name) {
    return PLDependencies.getPluginConfig().getPlugin(name);
  }

  public static boolean isEnabled(Class<?> pluginInterface) {
    return PLDependencies.getPluginConfig().isPluginEnabled(pluginInterface);
  }

  public static boolean isEnabled(String name) {
    return PLDependencies.getPluginConfig().isPluginEnabled(name);
  }
}

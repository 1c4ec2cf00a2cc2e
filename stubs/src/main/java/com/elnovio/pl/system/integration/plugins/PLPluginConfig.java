// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.integration.plugins;

/** The plugin config with the platform's own plugin interfaces. */
public abstract class PLPluginConfig extends PluginConfig {
  protected void registerPlatformPlugins() {
    registerPluginInterface("gw.plugin.geocode.GeocodePlugin");
  }
}

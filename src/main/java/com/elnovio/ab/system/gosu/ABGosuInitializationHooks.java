/*
 * After the platform's own type loader hook, stops any plugin config already registered, ignoring
 * failures, then runs ABPluginConfig.init.
 */
package com.elnovio.ab.system.gosu;

import com.elnovio.ab.system.integration.plugins.ABPluginConfig;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.gosu.PLGosuInitializationHooks;
import com.elnovio.pl.system.integration.plugins.PluginConfig;

public class ABGosuInitializationHooks extends PLGosuInitializationHooks {
  @Override
  public void afterTypeLoaderCreation() {
    super.afterTypeLoaderCreation();

    PluginConfig oldPluginConfig = PLDependencies.getPluginConfig();
    // Null when no plugin config is registered yet, so nothing needs stopping.
    if (oldPluginConfig != null) {
      // stop the existing plugin config before re-initializing; failures are ignored
      try {
        oldPluginConfig.stop();
      } catch (Exception ignored) {
      }
    }

    ABPluginConfig.init();
  }
}

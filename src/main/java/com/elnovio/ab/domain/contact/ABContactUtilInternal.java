package com.elnovio.ab.domain.contact;

import com.elnovio.pl.system.dependency.PLDependencies;

import gw.plugin.contact.IABContactScoringPlugin;

/**
 * Contact helpers for the application's own code.
 */
public class ABContactUtilInternal {
  /**
   * The configured contact scoring plugin.
   */
  public static IABContactScoringPlugin getScoringPlugin() {
    return (IABContactScoringPlugin) PLDependencies.getPluginConfig().getPlugin(IABContactScoringPlugin.class);
  }
}

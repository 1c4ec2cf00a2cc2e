/*
 * Installs the application's plugin configuration. Its constructor enrolls the platform plugins
 * first and then the application's plugin interfaces. Some interfaces are given as Class objects
 * and some as fully qualified name strings. The compiler does not check those strings, so each
 * must spell the interface name exactly.
 */
package com.elnovio.ab.system.integration.plugins;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.integration.plugins.PLPluginConfig;

import gw.plugin.document.IDocumentTemplateSerializer;
import gw.plugin.document.IDocumentTemplateSource;
import gw.plugin.personaldata.PersonalDataDestruction;
import gw.plugin.system.ITestingClock;
import gw.plugin.util.IEncryption;

public class ABPluginConfig extends PLPluginConfig {

  public static void init() {
    PLDependencies.setPluginConfig(new ABPluginConfig());
  }

  /**
   * Private, so the only instance is the one init creates.
   */
  private ABPluginConfig() {
    // Platform plugins
    registerPlatformPlugins();

    // Plugin Interfaces
    registerPluginInterface("gw.plugin.contact.IABContactScoringPlugin");
    registerPluginInterface("gw.plugin.contact.IFindDuplicatesPlugin");
    registerPluginInterface("gw.plugin.contact.ValidateABContactCreationPlugin");
    registerPluginInterface(IDocumentTemplateSource.class);
    registerPluginInterface(IDocumentTemplateSerializer.class);
    registerPluginInterface(IEncryption.class);
    registerPluginInterface("gw.plugin.ClientSystemPlugin");
    registerPluginInterface(ITestingClock.class);
    registerPluginInterface("gw.plugin.contact.ValidateABContactSearchCriteriaPlugin");
    registerPluginInterface("gw.plugin.contact.PendingContactChangeConfigurationPlugin");
    registerPluginInterface("gw.plugin.document.IDocumentContentSource");
    registerPluginInterface("gw.plugin.document.IDocumentMetadataSource");
    registerPluginInterface(PersonalDataDestruction.class);
  }

}

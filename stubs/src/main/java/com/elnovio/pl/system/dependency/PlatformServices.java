// Stand-in for the host platform's own services that the server registers and runs.
package com.elnovio.pl.system.dependency;

import com.elnovio.pl.domain.community.GroupFinder;
import com.elnovio.pl.domain.community.OrganizationFinder;
import com.elnovio.pl.domain.community.SecurityZoneFinder;
import com.elnovio.pl.system.integration.plugins.ExtensionInterfacesManager;
import com.elnovio.pl.system.query.CoreFinder;
import com.elnovio.pl.system.security.SignedInUser;
import com.elnovio.pl.system.service.search.config.SearchConfiguration;
import com.elnovio.pl.web.navigation.Navigator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The platform's services that the application starts and stops by run level but does not
 * register itself: the PCF service, the quick-jump config, the preprocessor, the destination
 * manager and the queue plexor. Each records whether it runs. The server also registers the
 * platform's own finders, the signed-in user, the search configuration and the navigator.
 */
public class PlatformServices implements StartableDependency {
  private static final Logger LOG = LoggerFactory.getLogger("Server.Services");
  private final String _name;
  private boolean _running;

  public PlatformServices(String name) {
    _name = name;
  }

  /** Registers each platform service that the application's dependency set left unset. */
  public static void registerMissing() {
    if (PLDependencies.getCoreFinder() == null) {
      CoreFinder.init();
    }
    if (PLDependencies.getCommonDependencies() == null) {
      PLDependencies.setCommonDependencies(new SignedInUser());
    }
    if (PLDependencies.getSearchConfiguration() == null) {
      PLDependencies.setSearchConfiguration(SearchConfiguration.DEFAULT);
    }
    if (PLDependencies.getExtensionInterfacesManager() == null) {
      PLDependencies.setExtensionInterfacesManager(ExtensionInterfacesManager.DEFAULT);
    }
    if (PLDependencies.getGroupFinder() == null) {
      PLDependencies.setGroupFinder(new GroupFinder());
    }
    if (PLDependencies.getOrganizationFinder() == null) {
      PLDependencies.setOrganizationFinder(new OrganizationFinder());
    }
    if (PLDependencies.getSecurityZoneFinder() == null) {
      PLDependencies.setSecurityZoneFinder(new SecurityZoneFinder());
    }
    if (PLDependencies.getNavigator() == null) {
      PLDependencies.setNavigator(new Navigator());
    }
    if (PLDependencies.getPCFService() == null) {
      PLDependencies.setPCFService(new PlatformServices("PCFService"));
    }
    if (PLDependencies.getQuickjumpConfig() == null) {
      PLDependencies.setQuickjumpConfig(new PlatformServices("QuickjumpConfig"));
    }
    if (PLDependencies.getPreprocessor() == null) {
      PLDependencies.setPreprocessor(new PlatformServices("Preprocessor"));
    }
    if (PLDependencies.getDestinationManager() == null) {
      PLDependencies.setDestinationManager(new PlatformServices("DestinationManager"));
    }
    if (PLDependencies.getQPlexor() == null) {
      PLDependencies.setQPlexor(new PlatformServices("QPlexor"));
    }
  }

  public void start() {
    _running = true;
    LOG.debug(_name + " started");
  }

  public void stop() {
    _running = false;
    LOG.debug(_name + " stopped");
  }

  public boolean isRunning() {
    return _running;
  }

  public String toString() {
    return _name;
  }
}

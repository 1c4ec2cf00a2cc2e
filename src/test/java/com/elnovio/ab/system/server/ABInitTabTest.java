/*
 * Starts the server itself rather than through the shared started application, then checks what
 * start registered: the finders, the plugin configuration with its fourteen plugin interfaces and
 * the scoring plugin, and a match set per contact subtype. Stopping must set the run level to
 * shutdown, stop the quickjump service, clear the match configuration and log each stop. A second
 * start and stop on the same database must then load the saved contact manager role.
 */
package com.elnovio.ab.system.server;

import com.elnovio.ab.domain.addressbook.config.PotentialMatchSet;
import com.elnovio.ab.domain.addressbook.impl.ABContactFinderImpl;
import com.elnovio.ab.domain.addressbook.impl.ABLinkableFinderImpl;
import com.elnovio.ab.system.dependency.ABDependencies;
import com.elnovio.ab.system.integration.plugins.ABPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.PlatformServices;
import com.elnovio.pl.system.server.InitTab;
import com.elnovio.pl.system.server.ServerStart;

import entity.ABCompany;
import entity.ABPerson;

import gw.api.data.SystemRole;
import gw.plugin.contact.IABContactScoringPlugin;
import gw.plugin.spm.impl.ABContactScoringPlugin;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ABInitTabTest {

  @Test
  void startRegistersDependenciesLoadsMatchSetsAndStopsInReverse() throws Exception {
    InitTab initTab = ServerStart.start();
    assertEquals(InitTab.RunLevel.MULTIUSER, initTab.getRunLevel());
    assertInstanceOf(ABContactFinderImpl.class, ABDependencies.getABContactFinder());
    assertInstanceOf(ABLinkableFinderImpl.class, ABDependencies.getABLinkableFinder());
    assertInstanceOf(ABPluginConfig.class, PLDependencies.getPluginConfig());
    assertEquals(14, PLDependencies.getPluginConfig().getPluginInterfaces().size());
    assertInstanceOf(ABContactScoringPlugin.class, PLDependencies.getPluginConfig().getPlugin(IABContactScoringPlugin.class));

    EntityBundleImpl bundle = new EntityBundleImpl();
    ABPerson person = new ABPerson(bundle);
    person.setLastName("Jones");
    person.setFirstName("Ann");
    ABCompany company = new ABCompany(bundle);
    company.setName("Acme");
    // A person and a company each find a match set set up for their own subtype.
    assertEquals(ABPerson.TYPE.get(), matchSetSubtype(person));
    assertEquals(ABCompany.TYPE.get(), matchSetSubtype(company));

    // The quickjump configuration is cast to PlatformServices to check whether it is running.
    PlatformServices quickjump = (PlatformServices) PLDependencies.getQuickjumpConfig();
    assertTrue(quickjump.isRunning());
    ServerStart.stop(initTab);
    assertEquals(InitTab.RunLevel.SHUTDOWN, initTab.getRunLevel());
    assertFalse(quickjump.isRunning());
    assertNull(ABDependencies.getAddressBookConfiguration().getPotentialMatchConfig());
    List<String> log = initTab.getLog();
    // The stop log puts QPlexor before QuickjumpConfig, and QuickjumpConfig before PCFService.
    assertTrue(log.indexOf("Stopping QPlexor") < log.indexOf("Stopping QuickjumpConfig"));
    assertTrue(log.indexOf("Stopping QuickjumpConfig") < log.indexOf("Stopping PCFService"));

    // A restart on the same database signs in the saved user with the saved roles
    ServerStart.stop(ServerStart.start());
    assertEquals("contact_manager", SystemRole.getContactManager().load().getPublicID());
  }

  /**
   * Looks up the match set for the contact and returns the subtype that set is configured for.
   */
  private static Object matchSetSubtype(entity.ABContact contact) {
    return ((PotentialMatchSet) ABDependencies.getAddressBookConfiguration().getPotentialMatchConfig()
        .findMatchSet(contact).getMatchSet()).getSubtype();
  }
}

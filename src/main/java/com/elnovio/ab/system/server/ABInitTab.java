/*
 * Plugs the address book application into the run-level transitions driven by the parent InitTab.
 * Each enter hook starts a fixed set of dependencies taken from the PL and AB dependency
 * registries, and the matching leave hook stops the same set. Entering the no-daemons level also
 * starts configuration, rendering, PCF and quickjump services, then runs a document management
 * check that can only log a warning. Several hooks are empty, so those transitions do nothing
 * specific to this application.
 */
package com.elnovio.ab.system.server;

import com.elnovio.ab.system.dependency.ABDependencies;
import com.elnovio.ab.system.dependency.ProductionABDependencySet;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.server.InitTab;

import gw.api.admin.MessageDestinationInfo;
import gw.api.admin.MessagingUtil;
import com.elnovio.ab.system.logging.ABLoggerCategory;
import gw.plugin.Plugins;
import gw.plugin.document.IDocumentContentSource;
import gw.plugin.document.IDocumentMetadataSource;

public class ABInitTab extends InitTab
{
  public ABInitTab()
  {
  }

  @Override
  public void setupAppDependencies()
  {
    // Dependency registration is delegated entirely to the production AB dependency set.
    ProductionABDependencySet.setDependencies();
  }

  @Override
  protected void applicationInitializeLoggerCategories()
  {
    // Only the class initialization side effect matters here; load itself has an empty body.
    ABLoggerCategory.load();
  }

  @Override
  protected void applicationInitializeSanityChecks()
  {
  }

  @Override
  protected void applicationEnterQuiesce() throws Exception
  {
  }

  @Override
  protected void applicationLeaveQuiesce() throws Exception
  {
  }

  @Override
  protected void applicationEnterNoDaemons() throws Exception
  {
    // The activity pattern cache starts first at this level and is stopped last when the level is
    // left.
    startDependency(PLDependencies.getActivityPatternCache());

    startDependency(ABDependencies.getAddressBookConfiguration());
    startDependency(PLDependencies.getWebTemplateRenderer());

    startDependency(PLDependencies.getPCFService());

    startDependency(PLDependencies.getQuickjumpConfig());

    // Runs last, after every dependency of this level has been started.
    documentManagementSanity();
  }

  @Override
  protected void applicationLeaveNoDaemons() throws Exception
  {
    // Stops in the reverse of the order used in applicationEnterNoDaemons, so each service goes
    // down before the ones started ahead of it.
    stopDependency(PLDependencies.getQuickjumpConfig());

    stopDependency(PLDependencies.getPCFService());

    stopDependency(PLDependencies.getWebTemplateRenderer());

    stopDependency(ABDependencies.getAddressBookConfiguration());

    stopDependency(PLDependencies.getActivityPatternCache());
  }

  @Override
  protected void applicationEnterDaemons() throws Exception
  {
    startDependency(PLDependencies.getPreprocessor());
    startDependency(PLDependencies.getDestinationManager());
    startDependency(PLDependencies.getQPlexor());
  }

  @Override
  protected void applicationLeaveDaemons() throws Exception
  {
    // Unlike the no-daemons hooks, these three stop in the same order they were started.
    stopDependency(PLDependencies.getPreprocessor());
    stopDependency(PLDependencies.getDestinationManager());
    stopDependency(PLDependencies.getQPlexor());
  }

  @Override
  protected void applicationEnterMultiuser() throws Exception
  {
  }

  @Override
  protected void applicationLeaveMultiuser() throws Exception
  {
  }
  
  private void documentManagementSanity() {
    MessageDestinationInfo[] destinations = MessagingUtil.getDestinationInfo();
    
    // Becomes true when any listed destination has id 324; later matches just set it again, and an
    // empty array leaves it false.
    boolean destinationEnabled = false;
    for (  MessageDestinationInfo destinationInfo : destinations  )
    {
      if (destinationInfo.getDestId() == 324)
      {
        destinationEnabled = true;
      }
    }

    // Warn if the configuration will use an unsupported configuration of document management
    if ( Plugins.isEnabled( IDocumentMetadataSource.class ) &&
         Plugins.isEnabled( IDocumentContentSource.class ) &&
         destinationEnabled   
       )
    {
      // Only a warning is logged; start-up continues, and the warning repeats each time this level
      // is entered with the same configuration.
      ABLoggerCategory.DOCUMENT.warn( "Your server configuration of document management (asynchronous IDocumentContentSource" +
                                    " and enabled IDocumentMetadataSource) is unsupported by Elnovio development. Plan to do" +
                                    " thorough testing to ensure that you have handled all cases." );

    }
  }
}

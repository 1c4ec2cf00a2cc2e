/*
 * Wires the production implementations of the address book's services into the shared dependency
 * state. setDependencies calls clear, opens the initializing phase, runs init, and closes the
 * phase whether or not init throws. init calls each implementation's static init or register in a
 * fixed order. It then sets the Gosu data factory, initializes the domain graph registry with an
 * empty array, and starts the workflow engine last.
 */
package com.elnovio.ab.system.dependency;

import com.elnovio.ab.domain.addressbook.impl.ABContactFinderImpl;
import com.elnovio.ab.domain.addressbook.impl.ABLinkableFinderImpl;
import com.elnovio.ab.domain.addressbook.impl.AddressBookConfigurationImpl;
import com.elnovio.ab.domain.archiving.ABDomainGraphSupport;
import com.elnovio.ab.domain.document.impl.DocumentFinderImpl;
import com.elnovio.ab.system.batchprocessing.ABBatchProcessFactory;
import com.elnovio.ab.system.database.schema.upgrade.ABUpgradeManager;
import com.elnovio.ab.system.exim.ABExportDataSetFactoryImpl;
import com.elnovio.ab.system.integration.messaging.dispatch.ABMessageFinderDB;
import com.elnovio.ab.system.integration.messaging.dispatch.ABMessagingHelperProxy;
import com.elnovio.ab.system.integration.messaging.events.ABEventFiredRule;
import com.elnovio.ab.system.integration.messaging.events.ABMessageGeneratorImpl;
import com.elnovio.ab.system.integration.plugins.ABPluginConfig;
import com.elnovio.ab.system.server.ABDefaultDataFactory;
import com.elnovio.ab.system.server.ABGosuDataFactory;
import com.elnovio.ab.system.staging.ABLoaderCallbackLoader;
import com.elnovio.ab.web.controller.ABWebControllerImpl;
import com.elnovio.ab.web.controller.ABWebSessionFactoryImpl;
import com.elnovio.ab.web.navigation.ContactCenterStaticPCFLocationInfo;
import com.elnovio.ab.web.render.template.ABWebTemplateRendererImpl;
import com.elnovio.pl.domain.activity.impl.ActivityPatternCacheBaseImpl;
import com.elnovio.pl.domain.archiving.DomainGraphSupport;
import com.elnovio.pl.domain.archiving.impl.DomainGraphRegistryImpl;
import com.elnovio.pl.domain.contact.impl.ContactFinderImpl;
import com.elnovio.pl.system.dependency.CustomizableSystemClock;
import com.elnovio.pl.system.security.GWSecurityManagerImpl;
import com.elnovio.pl.system.workflow.engine.WorkflowEngineImpl;

import gw.api.system.PLConfigParameters;

/**
 * Production dependency set for the address book application.
 */
public class ProductionABDependencySet extends ABDependencies {

  public static void setDependencies() {
    // clear runs before startInitializing, so the reset happens outside the initializing phase.
    clear();
    startInitializing();

    try {
      init();
    } finally {
      // In a finally block so that stopInitializing still runs if any init call throws, and the
      // phase is never left open.
      stopInitializing();
    }
  }

  /**
   * Initializes all application dependencies.
   */
  public static void init() {
    // The upgrade manager is installed first, before the configuration, finders and web
    // components.
    ABUpgradeManager.init();
    AddressBookConfigurationImpl.init();
    ABDomainGraphSupport.register();
    ABContactFinderImpl.init();
    ABLinkableFinderImpl.init();
    ABWebControllerImpl.init();
    ABPluginConfig.init();
    ABDefaultDataFactory.init();
    ABMessageGeneratorImpl.init();
    ABEventFiredRule.init();
    ABWebTemplateRendererImpl.init();
    ContactCenterStaticPCFLocationInfo.init();
    ABWebSessionFactoryImpl.init();
    ContactFinderImpl.init();
    ABExportDataSetFactoryImpl.init();
    GWSecurityManagerImpl.init();
    ABBatchProcessFactory.init();
    // The one init here that takes an argument: the maximum duration for the activity pattern
    // cache, read from PLConfigParameters.
    ActivityPatternCacheBaseImpl.init(PLConfigParameters.ActivityPatternCacheMaxDuration);
    ABLoaderCallbackLoader.init();
    DocumentFinderImpl.init();
    ABMessageFinderDB.init();
    ABMessagingHelperProxy.init();
    CustomizableSystemClock.init();

    // Set directly on ABDependencies, not through a static init on the implementation class like
    // the calls above.
    ABDependencies.setGosuDataFactory( new ABGosuDataFactory() );
    // Passes an empty DomainGraphSupport array; ABDomainGraphSupport.register ran earlier in this
    // method.
    DomainGraphRegistryImpl.init( new DomainGraphSupport[]{ } );
    WorkflowEngineImpl.init();
  }
}

// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.dependency;

/** The platform's dependencies, each set by the init() of the class that provides it. */
public class PLDependencies extends Dependencies {
  protected PLDependencies() {
  }

  public static com.elnovio.pl.system.integration.plugins.PluginConfig getPluginConfig() {
    return get("PluginConfig");
  }

  public static void setPluginConfig(com.elnovio.pl.system.integration.plugins.PluginConfig value) {
    set("PluginConfig", value);
  }

  public static com.elnovio.pl.system.integration.messaging.dispatch.MessagingHelper getMessagingHelper() {
    return get("MessagingHelper");
  }

  public static void setMessagingHelper(com.elnovio.pl.system.integration.messaging.dispatch.MessagingHelper value) {
    set("MessagingHelper", value);
  }

  public static com.elnovio.pl.system.integration.messaging.events.MessageGenerator getMessageGenerator() {
    return get("MessageGenerator");
  }

  public static void setMessageGenerator(com.elnovio.pl.system.integration.messaging.events.MessageGenerator value) {
    set("MessageGenerator", value);
  }

  /** The application's event-fired rule: makes the messages of one event for one destination. */
  public static java.util.function.Consumer<entity.MessageContext> getEventFiredRule() {
    return get("EventFiredRule");
  }

  public static void setEventFiredRule(java.util.function.Consumer<entity.MessageContext> value) {
    set("EventFiredRule", value);
  }

  public static com.elnovio.pl.system.integration.messaging.dispatch.MessageFinder getMessageFinder() {
    return get("MessageFinder");
  }

  public static void setMessageFinder(com.elnovio.pl.system.integration.messaging.dispatch.MessageFinder value) {
    set("MessageFinder", value);
  }

  public static com.elnovio.pl.domain.document.DocumentFinderBase getDocumentFinder() {
    return get("DocumentFinder");
  }

  public static void setDocumentFinder(com.elnovio.pl.domain.document.DocumentFinderBase value) {
    set("DocumentFinder", value);
  }

  public static com.elnovio.pl.domain.archiving.DomainGraphSupport<?> getDomainGraphSupport() {
    return get("DomainGraphSupport");
  }

  public static void setDomainGraphSupport(com.elnovio.pl.domain.archiving.DomainGraphSupport<?> value) {
    set("DomainGraphSupport", value);
  }

  public static void setDomainGraphRegistry(Object value) {
    set("DomainGraphRegistry", value);
  }

  public static com.elnovio.pl.system.batchprocessing.BatchProcessFactoryBase getBatchProcessFactory() {
    return get("BatchProcessFactory");
  }

  public static void setBatchProcessFactory(com.elnovio.pl.system.batchprocessing.BatchProcessFactoryBase value) {
    set("BatchProcessFactory", value);
  }

  public static Object getActivityPatternCache() {
    return get("ActivityPatternCache");
  }

  public static void setActivityPatternCache(Object value) {
    set("ActivityPatternCache", value);
  }

  public static Object getWebTemplateRenderer() {
    return get("WebTemplateRenderer");
  }

  public static void setWebTemplateRenderer(Object value) {
    set("WebTemplateRenderer", value);
  }

  public static Object getPCFService() {
    return get("PCFService");
  }

  public static void setPCFService(Object value) {
    set("PCFService", value);
  }

  public static Object getQuickjumpConfig() {
    return get("QuickjumpConfig");
  }

  public static void setQuickjumpConfig(Object value) {
    set("QuickjumpConfig", value);
  }

  public static Object getPreprocessor() {
    return get("Preprocessor");
  }

  public static void setPreprocessor(Object value) {
    set("Preprocessor", value);
  }

  public static Object getDestinationManager() {
    return get("DestinationManager");
  }

  public static void setDestinationManager(Object value) {
    set("DestinationManager", value);
  }

  public static Object getQPlexor() {
    return get("QPlexor");
  }

  public static void setQPlexor(Object value) {
    set("QPlexor", value);
  }

  public static com.elnovio.pl.system.dependency.SystemClock getSystemClock() {
    return get("SystemClock");
  }

  public static void setSystemClock(com.elnovio.pl.system.dependency.SystemClock value) {
    set("SystemClock", value);
  }

  public static com.elnovio.pl.system.dependency.CommonDependencies getCommonDependencies() {
    return get("CommonDependencies");
  }

  public static void setCommonDependencies(com.elnovio.pl.system.dependency.CommonDependencies value) {
    set("CommonDependencies", value);
  }

  public static com.elnovio.pl.web.navigation.Navigator getNavigator() {
    return get("Navigator");
  }

  public static void setNavigator(com.elnovio.pl.web.navigation.Navigator value) {
    set("Navigator", value);
  }

  public static com.elnovio.pl.system.query.CoreFinder getCoreFinder() {
    return get("CoreFinder");
  }

  public static void setCoreFinder(com.elnovio.pl.system.query.CoreFinder value) {
    set("CoreFinder", value);
  }

  public static com.elnovio.pl.domain.community.GroupFinder getGroupFinder() {
    return get("GroupFinder");
  }

  public static void setGroupFinder(com.elnovio.pl.domain.community.GroupFinder value) {
    set("GroupFinder", value);
  }

  public static com.elnovio.pl.domain.community.OrganizationFinder getOrganizationFinder() {
    return get("OrganizationFinder");
  }

  public static void setOrganizationFinder(com.elnovio.pl.domain.community.OrganizationFinder value) {
    set("OrganizationFinder", value);
  }

  public static com.elnovio.pl.domain.community.SecurityZoneFinder getSecurityZoneFinder() {
    return get("SecurityZoneFinder");
  }

  public static void setSecurityZoneFinder(com.elnovio.pl.domain.community.SecurityZoneFinder value) {
    set("SecurityZoneFinder", value);
  }

  public static com.elnovio.pl.system.service.search.config.SearchConfiguration getSearchConfiguration() {
    return get("SearchConfiguration");
  }

  public static void setSearchConfiguration(com.elnovio.pl.system.service.search.config.SearchConfiguration value) {
    set("SearchConfiguration", value);
  }

  public static com.elnovio.pl.web.controller.WebController getWebController() {
    return get("WebController");
  }

  public static void setWebController(com.elnovio.pl.web.controller.WebController value) {
    set("WebController", value);
  }

  public static com.elnovio.pl.system.integration.plugins.ExtensionInterfacesManager getExtensionInterfacesManager() {
    return get("ExtensionInterfacesManager");
  }

  public static void setExtensionInterfacesManager(com.elnovio.pl.system.integration.plugins.ExtensionInterfacesManager value) {
    set("ExtensionInterfacesManager", value);
  }

  public static void setContactFinder(Object value) {
    set("ContactFinder", value);
  }

  public static void setSecurityManager(Object value) {
    set("SecurityManager", value);
  }

  public static void setWorkflowEngine(Object value) {
    set("WorkflowEngine", value);
  }

  public static void setWebSessionFactory(Object value) {
    set("WebSessionFactory", value);
  }

  public static void setStaticPCFLocationInfo(Object value) {
    set("StaticPCFLocationInfo", value);
  }

  public static void setExportDataSetFactory(Object value) {
    set("ExportDataSetFactory", value);
  }

  public static void setDefaultDataFactory(Object value) {
    set("DefaultDataFactory", value);
  }

  public static Object getLoaderCallbacks() {
    return get("LoaderCallbacks");
  }

  public static void setLoaderCallbacks(Object value) {
    set("LoaderCallbacks", value);
  }
}

package com.elnovio.ab.system.dependency;

import com.elnovio.ab.domain.addressbook.ABContactFinder;
import com.elnovio.ab.domain.addressbook.ABLinkableFinder;
import com.elnovio.ab.domain.addressbook.impl.AddressBookConfigurationImpl;
import com.elnovio.ab.system.integration.messaging.dispatch.ABMessagingHelper;
import com.elnovio.ab.system.server.ABGosuDataFactory;
import com.elnovio.pl.system.dependency.PLDependencies;

/**
 * The address book's own dependencies, beside the platform's. Each is set by the init() of the
 * class that provides it, called from ProductionABDependencySet.
 */
public class ABDependencies extends PLDependencies {

  public static AddressBookConfigurationImpl getAddressBookConfiguration() {
    return get("AddressBookConfiguration");
  }

  public static void setAddressBookConfiguration(AddressBookConfigurationImpl value) {
    set("AddressBookConfiguration", value);
  }

  public static ABContactFinder getABContactFinder() {
    return get("ABContactFinder");
  }

  public static void setABContactFinder(ABContactFinder value) {
    set("ABContactFinder", value);
  }

  public static ABLinkableFinder getABLinkableFinder() {
    return get("ABLinkableFinder");
  }

  public static void setABLinkableFinder(ABLinkableFinder value) {
    set("ABLinkableFinder", value);
  }

  public static ABGosuDataFactory getGosuDataFactory() {
    return get("GosuDataFactory");
  }

  public static void setGosuDataFactory(ABGosuDataFactory value) {
    set("GosuDataFactory", value);
  }

  /**
   * The messaging helper that ABMessagingHelperProxy.init registers with the platform.
   */
  public static ABMessagingHelper getMessagingHelper() {
    return (ABMessagingHelper) PLDependencies.getMessagingHelper();
  }
}

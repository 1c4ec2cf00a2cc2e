/*
 * Gives out the configured implementation of each contact-related extension interface through
 * static getters. Every getter asks GWExtensionInterfacesEnhancement.getImplementation for the
 * implementation of one interface type and casts the answer to that interface. An implementation
 * of the wrong type therefore fails the cast with a ClassCastException. Most getters name the type
 * as a fully qualified string with the "_default_" module in a SimpleTypeLazyTypeResolver. Two of
 * them pass a LazyTypeResolver that wraps a private method looking the type up in TypeSystem. No
 * getter stores its result, so each call does a fresh lookup.
 */
package gw.api.extension;

import gw.lang.reflect.TypeSystem;

import manifold.internal.runtime.Bootstrap;

/**
 * The class keeps no instance state, and callers use only the static getters. The versioned
 * interfaces come in parallel ab900 and ab1000 sets whose getters differ only in package and in
 * the version suffix of the method name.
 */
public class ABExtensionInterfacesEnhancement {
  private static ExtensionInterfaces enhancedType;

  static {
    // This runs once, when the class is first initialized and before any getter body runs, so the
    // manifold runtime is started before the first type lookup.
    Bootstrap.init();
  }

  /**
   * The string passed to the resolver and the cast type must name the same interface. If they
   * drift apart, the code still compiles and the mismatch shows up only at run time as a failed
   * cast.
   */
  public static gw.webservice.ab.ab900.abcontactapi.IRelatedContactInfoContainerFactory getIRelatedContactInfoContainerFactory_ab900() {
    return (gw.webservice.ab.ab900.abcontactapi.IRelatedContactInfoContainerFactory) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.webservice.ab.ab900.abcontactapi.IRelatedContactInfoContainerFactory", "_default_"));
  }

  public static gw.webservice.ab.ab900.abcontactapi.IABContactAPIRelatedContactFactory getIABContactAPIRelatedContactFactory_ab900() {
    return (gw.webservice.ab.ab900.abcontactapi.IABContactAPIRelatedContactFactory) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.webservice.ab.ab900.abcontactapi.IABContactAPIRelatedContactFactory", "_default_"));
  }

  /**
   * The search-result container factory and the per-result factory below are separate interface
   * types. A caller that needs both makes two independent lookups.
   */
  public static gw.webservice.ab.ab900.abcontactapi.IABContactAPISearchResultContainerFactory getIABContactAPISearchResultContainerFactory_ab900() {
    return (gw.webservice.ab.ab900.abcontactapi.IABContactAPISearchResultContainerFactory) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.webservice.ab.ab900.abcontactapi.IABContactAPISearchResultContainerFactory", "_default_"));
  }

  public static gw.webservice.ab.ab900.abcontactapi.IABContactAPISearchResultFactory getIABContactAPISearchResultFactory_ab900() {
    return (gw.webservice.ab.ab900.abcontactapi.IABContactAPISearchResultFactory) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.webservice.ab.ab900.abcontactapi.IABContactAPISearchResultFactory", "_default_"));
  }

  /**
   * The find-duplicates pair follows the same container-then-result order as the search-result
   * pair above.
   */
  public static gw.webservice.ab.ab900.abcontactapi.IABContactAPIFindDuplicatesResultContainerFactory getIABContactAPIFindDuplicatesResultContainerFactory_ab900() {
    return (gw.webservice.ab.ab900.abcontactapi.IABContactAPIFindDuplicatesResultContainerFactory) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.webservice.ab.ab900.abcontactapi.IABContactAPIFindDuplicatesResultContainerFactory", "_default_"));
  }

  public static gw.webservice.ab.ab900.abcontactapi.IABContactAPIFindDuplicatesResultFactory getIABContactAPIFindDuplicatesResultFactory_ab900() {
    return (gw.webservice.ab.ab900.abcontactapi.IABContactAPIFindDuplicatesResultFactory) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.webservice.ab.ab900.abcontactapi.IABContactAPIFindDuplicatesResultFactory", "_default_"));
  }

  public static gw.webservice.ab.ab900.abcontactapi.IABContactAPISpecialistServiceFactory getIABContactAPISpecialistServiceFactory_ab900() {
    return (gw.webservice.ab.ab900.abcontactapi.IABContactAPISpecialistServiceFactory) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.webservice.ab.ab900.abcontactapi.IABContactAPISpecialistServiceFactory", "_default_"));
  }

  /**
   * This is the only ab900 getter outside the web service packages. Its interface lives in
   * gw.contactmapper.ab900, yet it goes through the same lookup and cast.
   */
  public static gw.contactmapper.ab900.IContactIntegrationMapperFactoryExtensions getIContactIntegrationMapperFactoryExtensions_ab900() {
    return (gw.contactmapper.ab900.IContactIntegrationMapperFactoryExtensions) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.contactmapper.ab900.IContactIntegrationMapperFactoryExtensions", "_default_"));
  }

  /**
   * The document search container factory and the document info factory close the ab900 set in the
   * same pairing pattern.
   */
  public static gw.webservice.ab.ab900.abcontactapi.IABContactAPIDocumentSearchResultContainerFactory getIABContactAPIDocumentSearchResultContainerFactory_ab900() {
    return (gw.webservice.ab.ab900.abcontactapi.IABContactAPIDocumentSearchResultContainerFactory) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.webservice.ab.ab900.abcontactapi.IABContactAPIDocumentSearchResultContainerFactory", "_default_"));
  }

  public static gw.webservice.ab.ab900.abcontactapi.IABContactAPIDocumentInfoFactory getIABContactAPIDocumentInfoFactory_ab900() {
    return (gw.webservice.ab.ab900.abcontactapi.IABContactAPIDocumentInfoFactory) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.webservice.ab.ab900.abcontactapi.IABContactAPIDocumentInfoFactory", "_default_"));
  }

  /**
   * From here the ab1000 set repeats the ab900 getters one for one and in the same order. The two
   * sets stay parallel in package, interface name and method suffix.
   */
  public static gw.webservice.ab.ab1000.abcontactapi.IRelatedContactInfoContainerFactory getIRelatedContactInfoContainerFactory_ab1000() {
    return (gw.webservice.ab.ab1000.abcontactapi.IRelatedContactInfoContainerFactory) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.webservice.ab.ab1000.abcontactapi.IRelatedContactInfoContainerFactory", "_default_"));
  }

  public static gw.webservice.ab.ab1000.abcontactapi.IABContactAPIRelatedContactFactory getIABContactAPIRelatedContactFactory_ab1000() {
    return (gw.webservice.ab.ab1000.abcontactapi.IABContactAPIRelatedContactFactory) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.webservice.ab.ab1000.abcontactapi.IABContactAPIRelatedContactFactory", "_default_"));
  }

  public static gw.webservice.ab.ab1000.abcontactapi.IABContactAPISearchResultContainerFactory getIABContactAPISearchResultContainerFactory_ab1000() {
    return (gw.webservice.ab.ab1000.abcontactapi.IABContactAPISearchResultContainerFactory) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.webservice.ab.ab1000.abcontactapi.IABContactAPISearchResultContainerFactory", "_default_"));
  }

  public static gw.webservice.ab.ab1000.abcontactapi.IABContactAPISearchResultFactory getIABContactAPISearchResultFactory_ab1000() {
    return (gw.webservice.ab.ab1000.abcontactapi.IABContactAPISearchResultFactory) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.webservice.ab.ab1000.abcontactapi.IABContactAPISearchResultFactory", "_default_"));
  }

  public static gw.webservice.ab.ab1000.abcontactapi.IABContactAPIFindDuplicatesResultContainerFactory getIABContactAPIFindDuplicatesResultContainerFactory_ab1000() {
    return (gw.webservice.ab.ab1000.abcontactapi.IABContactAPIFindDuplicatesResultContainerFactory) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.webservice.ab.ab1000.abcontactapi.IABContactAPIFindDuplicatesResultContainerFactory", "_default_"));
  }

  public static gw.webservice.ab.ab1000.abcontactapi.IABContactAPIFindDuplicatesResultFactory getIABContactAPIFindDuplicatesResultFactory_ab1000() {
    return (gw.webservice.ab.ab1000.abcontactapi.IABContactAPIFindDuplicatesResultFactory) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.webservice.ab.ab1000.abcontactapi.IABContactAPIFindDuplicatesResultFactory", "_default_"));
  }

  public static gw.webservice.ab.ab1000.abcontactapi.IABContactAPISpecialistServiceFactory getIABContactAPISpecialistServiceFactory_ab1000() {
    return (gw.webservice.ab.ab1000.abcontactapi.IABContactAPISpecialistServiceFactory) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.webservice.ab.ab1000.abcontactapi.IABContactAPISpecialistServiceFactory", "_default_"));
  }

  public static gw.contactmapper.ab1000.IContactIntegrationMapperFactoryExtensions getIContactIntegrationMapperFactoryExtensions_ab1000() {
    return (gw.contactmapper.ab1000.IContactIntegrationMapperFactoryExtensions) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.contactmapper.ab1000.IContactIntegrationMapperFactoryExtensions", "_default_"));
  }

  public static gw.webservice.ab.ab1000.abcontactapi.IABContactAPIDocumentSearchResultContainerFactory getIABContactAPIDocumentSearchResultContainerFactory_ab1000() {
    return (gw.webservice.ab.ab1000.abcontactapi.IABContactAPIDocumentSearchResultContainerFactory) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.webservice.ab.ab1000.abcontactapi.IABContactAPIDocumentSearchResultContainerFactory", "_default_"));
  }

  public static gw.webservice.ab.ab1000.abcontactapi.IABContactAPIDocumentInfoFactory getIABContactAPIDocumentInfoFactory_ab1000() {
    return (gw.webservice.ab.ab1000.abcontactapi.IABContactAPIDocumentInfoFactory) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.webservice.ab.ab1000.abcontactapi.IABContactAPIDocumentInfoFactory", "_default_"));
  }

  /**
   * The client-side address book UID container factory lives under gw.webservice.contactapi. It
   * has an ab900 version here, an ab1000 version next, and a non-versioned interface returned by
   * getIAddressBookUIDContainerFactory.
   */
  public static gw.webservice.contactapi.ab900.IABClientAPIAddressBookUIDContainerFactory getIABClientAPIAddressBookUIDContainerFactory_ab900() {
    return (gw.webservice.contactapi.ab900.IABClientAPIAddressBookUIDContainerFactory) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.webservice.contactapi.ab900.IABClientAPIAddressBookUIDContainerFactory", "_default_"));
  }

  /**
   * The getter still resolves and returns the ab1000 implementation. The annotation only marks it,
   * pointing callers to the non-versioned IAddressBookUIDContainerFactory getter further down.
   */
  @gw.lang.Deprecated(value = "Use the non-versioned interface IAddressBookUIDContainerFactory instead", version = "")
  public static gw.webservice.contactapi.ab1000.IABClientAPIAddressBookUIDContainerFactory getIABClientAPIAddressBookUIDContainerFactory_ab1000() {
    return (gw.webservice.contactapi.ab1000.IABClientAPIAddressBookUIDContainerFactory) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.webservice.contactapi.ab1000.IABClientAPIAddressBookUIDContainerFactory", "_default_"));
  }

  /**
   * This supplies the type for the LazyTypeResolver in getAddressBookUIDTupleFactory. Because it
   * is passed as a method reference, TypeSystem.getByFullName runs only when the resolver calls
   * it, not when the resolver is created.
   */
  private static gw.lang.reflect.IType getAddressBookUIDTupleFactoryType() {
    return TypeSystem.getByFullName("gw.webservice.contactapi.AddressBookUIDTupleFactory", "_default_");
  }

  /**
   * This getter carries no type-name string in its own call; the name sits in
   * getAddressBookUIDTupleFactoryType. That string and this cast must name the same type.
   */
  public static gw.webservice.contactapi.AddressBookUIDTupleFactory getAddressBookUIDTupleFactory() {
    return (gw.webservice.contactapi.AddressBookUIDTupleFactory) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.LazyTypeResolver(ABExtensionInterfacesEnhancement::getAddressBookUIDTupleFactoryType));
  }

  /**
   * This getter, the merge-contacts one and those after it are looked up without a version suffix
   * or a versioned package.
   */
  public static gw.web.IPendingChangesWebUtilExtensions getIPendingChangesWebUtilExtensions() {
    return (gw.web.IPendingChangesWebUtilExtensions) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.web.IPendingChangesWebUtilExtensions", "_default_"));
  }

  public static gw.web.merge.IMergeContactsWebUtilExtensions getIMergeContactsWebUtilExtensions() {
    return (gw.web.merge.IMergeContactsWebUtilExtensions) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.web.merge.IMergeContactsWebUtilExtensions", "_default_"));
  }

  /**
   * This is the non-versioned interface named by the deprecation on the ab1000 UID container
   * getter. It is resolved by a name string like the versioned getters.
   */
  public static gw.api.contact.IAddressBookUIDContainerFactory getIAddressBookUIDContainerFactory() {
    return (gw.api.contact.IAddressBookUIDContainerFactory) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver(
        "gw.api.contact.IAddressBookUIDContainerFactory", "_default_"));
  }

  /**
   * This uses the same deferred pattern as getAddressBookUIDTupleFactoryType. ABPendingChanges is
   * looked up in the "_default_" module only when the LazyTypeResolver in the getter below calls
   * this method.
   */
  private static gw.lang.reflect.IType getABPendingChangesType() {
    return TypeSystem.getByFullName("gw.plugin.contact.pendingchange.ABPendingChanges", "_default_");
  }

  /**
   * Each call repeats the lookup and the cast instead of reading a stored instance.
   */
  public static gw.plugin.contact.pendingchange.ABPendingChanges getABPendingChanges() {
    return (gw.plugin.contact.pendingchange.ABPendingChanges) GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.LazyTypeResolver(ABExtensionInterfacesEnhancement::getABPendingChangesType));
  }
}

/*
 * Supplies a ContactIntegrationMapper through get(). The begin$ constant makes static
 * initialization of the interface run Bootstrap.init before any member is used.
 */
package gw.contactmapper.ab900;

import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

public interface IContactIntegrationMapperFactoryExtensions extends IGosuClassObject {
  /**
   * The initializer is there for its side effect; the value is always true.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  /**
   * Returns an implementation of the {@link ContactIntegrationMapper}.
   */
  ContactIntegrationMapper get();
}

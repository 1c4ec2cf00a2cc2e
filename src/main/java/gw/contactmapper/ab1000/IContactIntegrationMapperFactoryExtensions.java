/*
 * Supplies a ContactIntegrationMapper through get(). Initializing the interface runs
 * Bootstrap.init through the begin$ constant.
 */
package gw.contactmapper.ab1000;

import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

public interface IContactIntegrationMapperFactoryExtensions extends IGosuClassObject {
  /**
   * The field exists so that static initialization of the interface calls begin$.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  ContactIntegrationMapper get();
}

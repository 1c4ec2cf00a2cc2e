/*
 * Marker interface with no methods; its begin$ field's initializer calls Bootstrap.init and yields
 * true.
 */
package gw.webservice.ab.ab1000.abcontactapi;

import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

public interface IABContactAPISpecialistService extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

}

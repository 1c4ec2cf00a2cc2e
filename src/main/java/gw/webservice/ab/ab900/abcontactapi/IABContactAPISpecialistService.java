package gw.webservice.ab.ab900.abcontactapi;

import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

/**
 * Interface with properties and behaviors specific to ABContactAPI for ABContact specialist service detected in the
 * address book system.
 */
public interface IABContactAPISpecialistService extends IGosuClassObject {
  /**
   * Interface fields are implicitly static final; this one runs Bootstrap.init() when the
   * interface initializes.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }
}

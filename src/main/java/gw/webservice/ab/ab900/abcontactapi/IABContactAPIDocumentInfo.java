package gw.webservice.ab.ab900.abcontactapi;

import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

/**
 * Interface with properties and behaviors specific to ABContactAPI for Document entities extracted from an address book
 * system.
 */
public interface IABContactAPIDocumentInfo extends IGosuClassObject {
  /**
   * Interface fields are implicitly static final; this one runs Bootstrap.init() on interface
   * initialization.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }
}

package gw.webservice.ab.ab900.abcontactapi;

import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

/**
 * Interface with properties and behaviors specific to ABContactAPI for search results returned from the search
 * Address Book Adapter call.
 */
public interface IABContactAPISearchResult extends IGosuClassObject {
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

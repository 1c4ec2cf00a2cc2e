/*
 * Factory contract that turns an ABContact and an exact-match flag into an
 * IABContactAPIFindDuplicatesResult.
 */
package gw.webservice.ab.ab900.abcontactapi;

import entity.ABContact;

import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

/**
 * Extension factory class for creating instances of specific IABContactAPIFindDuplicatesResult implementations.
 */
public interface IABContactAPIFindDuplicatesResultFactory extends IGosuClassObject {
  /**
   * Initializing this constant calls begin$, so Bootstrap.init runs when the interface is first
   * initialized.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  IABContactAPIFindDuplicatesResult newInstance(ABContact bean, boolean exactMatch);
}

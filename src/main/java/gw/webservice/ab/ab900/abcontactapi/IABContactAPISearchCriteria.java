package gw.webservice.ab.ab900.abcontactapi;

import entity.ABContactSearchCriteria;

import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;

import manifold.internal.runtime.Bootstrap;

/**
 * Interface with properties and behaviors specific to ABContactAPI for search criteria specified in calls to
 * the address book system.
 */
public interface IABContactAPISearchCriteria extends IGosuClassObject {
  /**
   * Implicitly static final; its initializer calls Bootstrap.init() once, when this interface is
   * first initialized.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  ABContactSearchCriteria toSearchCriteria(Bundle bundle);
}

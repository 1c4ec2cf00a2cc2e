/*
 * Contract for API search criteria that convert themselves into an ABContactSearchCriteria entity
 * in the bundle passed to toSearchCriteria.
 */
package gw.webservice.ab.ab1000.abcontactapi;

import entity.ABContactSearchCriteria;

import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;

import manifold.internal.runtime.Bootstrap;

public interface IABContactAPISearchCriteria extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  ABContactSearchCriteria toSearchCriteria(Bundle bundle);

}

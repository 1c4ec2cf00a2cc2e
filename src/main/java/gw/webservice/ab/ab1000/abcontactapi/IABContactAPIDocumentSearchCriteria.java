package gw.webservice.ab.ab1000.abcontactapi;

import entity.ABContact;
import entity.DocumentSearchCriteria;

import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;

import manifold.internal.runtime.Bootstrap;

public interface IABContactAPIDocumentSearchCriteria extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  /**
   * Converts these criteria into DocumentSearchCriteria in the given bundle, for the documents of
   * the contact passed in.
   */
  DocumentSearchCriteria toSearchCriteria(Bundle bundle, ABContact contact);

}

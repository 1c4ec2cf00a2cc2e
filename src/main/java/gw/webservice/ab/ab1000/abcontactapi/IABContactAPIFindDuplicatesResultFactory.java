package gw.webservice.ab.ab1000.abcontactapi;

import entity.ABContact;

import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

public interface IABContactAPIFindDuplicatesResultFactory extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  /**
   * Whether the contact matched exactly comes from the caller, alongside the contact.
   */
  IABContactAPIFindDuplicatesResult newInstance(ABContact contact, boolean exactMatch);
}

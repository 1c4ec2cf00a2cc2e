package gw.webservice.ab.ab900.abcontactapi;

import gw.lang.reflect.gs.IGosuClassObject;

import java.util.List;

import manifold.internal.runtime.Bootstrap;

/**
 * Interface with properties and behaviors specific to ABContactAPI for related contact info containers detected in the
 * address book system for an ABContact.
 */
public interface IRelatedContactInfoContainer extends IGosuClassObject {
  /**
   * Implicitly static final, so Bootstrap.init() runs once when this interface is initialized.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  /**
   * Source and target relationships arrive through separate calls.
   */
  void updateSourceRelatedContacts(List<IABContactAPIRelatedContact> sourceRelationship);
  void updateTargetRelatedContacts(List<IABContactAPIRelatedContact> targetRelationship);
}

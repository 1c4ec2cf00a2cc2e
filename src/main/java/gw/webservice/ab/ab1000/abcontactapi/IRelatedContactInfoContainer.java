/*
 * Contract for a holder of a contact's related contacts, filled by separate update methods for the
 * source-side and target-side lists.
 */
package gw.webservice.ab.ab1000.abcontactapi;

import gw.lang.reflect.gs.IGosuClassObject;

import java.util.List;

import manifold.internal.runtime.Bootstrap;

public interface IRelatedContactInfoContainer extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  void updateSourceRelatedContacts(List<IABContactAPIRelatedContact> list);

  void updateTargetRelatedContacts(List<IABContactAPIRelatedContact> list);
}

package gw.webservice.ab.ab1000.abcontactapi;

import entity.ABContact;
import entity.PendingContactChange;

import gw.lang.reflect.gs.IGosuClassObject;
import gw.webservice.contactapi.beanmodel.XmlBackedInstance;

import manifold.internal.runtime.Bootstrap;

public interface IABContactAPIPendingContactChange extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  /**
   * Fills the PendingContactChange from the XML-backed contact data, for the ABContact passed in.
   */
  void populatePendingContactChange(PendingContactChange change, XmlBackedInstance xml, ABContact contact);

}

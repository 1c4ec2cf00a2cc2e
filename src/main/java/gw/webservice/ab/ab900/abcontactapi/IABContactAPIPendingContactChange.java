package gw.webservice.ab.ab900.abcontactapi;

import entity.ABContact;
import entity.PendingContactChange;

import gw.lang.reflect.gs.IGosuClassObject;
import gw.webservice.contactapi.beanmodel.XmlBackedInstance;

import manifold.internal.runtime.Bootstrap;

/**
 * Interface with properties and behaviors specific to ABContactAPI for pending contact change detected in the address
 * book system.
 */
public interface IABContactAPIPendingContactChange extends IGosuClassObject {
  /**
   * Implicitly static final; its initializer calls Bootstrap.init() once, when this interface is
   * first initialized.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  void populatePendingContactChange(PendingContactChange pendingContactChange, XmlBackedInstance xmlBackedInstance, ABContact contact);
}

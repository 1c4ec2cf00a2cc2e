package gw.contactmapper.ab1000;

import entity.ABContact;

import gw.lang.reflect.gs.IGosuClassObject;
import gw.webservice.contactapi.abcontactapihelpers.core.BeanPopulator;
import gw.webservice.contactapi.abcontactapihelpers.core.XmlPopulator;

import manifold.internal.runtime.Bootstrap;

/**
 * Mapping hooks between ABContact and the published-language XML, one method for each direction.
 */
public interface ContactIntegrationMapper extends IGosuClassObject {
  /**
   * Initializing this field runs Bootstrap.init() when the interface is initialized; begin$
   * returns true only so it can serve as the initializer.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  /**
   * This is the method where you should map information from the ABContact instance to the Published Language XML
   * object.
   */
  void populateXMLFromABContact(XmlPopulator<ABContact> _xmlPopulator);

  /**
   * This is the method where you should add any new code that needs to handle data contained within the
   * published language XML object, and applying it to the Contact.
   */
  void populateABContactFromXML(BeanPopulator<entity.ABContact> _beanPopulator);
}

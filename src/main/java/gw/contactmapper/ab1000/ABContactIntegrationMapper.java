package gw.contactmapper.ab1000;

import entity.ABContact;

import gw.webservice.contactapi.abcontactapihelpers.core.BeanPopulator;
import gw.webservice.contactapi.abcontactapihelpers.core.XmlPopulator;

/**
 * Maps a contact's own fields, its primary address, its other addresses and its tags (array
 * "Tags", each with its field "Type") both ways; the mapper is also its own factory.
 */
public class ABContactIntegrationMapper implements ContactIntegrationMapper, IContactIntegrationMapperFactoryExtensions {
  public ContactIntegrationMapper get() {
    return this;
  }

  public void populateXMLFromABContact(XmlPopulator<ABContact> xmlPopulator) {
    xmlPopulator.populateXmlFields();
    xmlPopulator.populateXmlFk("PrimaryAddress");
    xmlPopulator.populateXmlArray("ContactAddresses");
    xmlPopulator.populateXmlArray("Tags");
  }

  public void populateABContactFromXML(BeanPopulator<ABContact> beanPopulator) {
    beanPopulator.populateBeanFields();
    beanPopulator.populateBeanFk("PrimaryAddress");
    beanPopulator.populateBeanArray("ContactAddresses");
    beanPopulator.populateBeanArray("Tags");
  }
}

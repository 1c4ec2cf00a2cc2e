// Stand-in for the host platform's type of this name: writes a bean as contact-integration XML.
package gw.webservice.contactapi.abcontactapihelpers.core;

public interface XmlPopulator<E> {
  E getBean();

  gw.webservice.contactapi.beanmodel.XmlBackedInstance getXmlBackedInstance();

  /** Writes the bean's columns and typekeys as fields. */
  void populateXmlFields();

  /** Writes the bean's named link as a foreign key holding the linked bean. */
  void populateXmlFk(String name);

  /** Writes the elements of the bean's named array. */
  void populateXmlArray(String name);
}

// Stand-in for the host platform's type of this name: applies contact-integration XML to a bean.
package gw.webservice.contactapi.abcontactapihelpers.core;

public interface BeanPopulator<E> {
  E getBean();

  gw.webservice.contactapi.beanmodel.XmlBackedInstance getXmlBackedInstance();

  /** Sets the bean's columns and typekeys from the XML's fields. */
  void populateBeanFields();

  /** Sets the named link from the XML's foreign key of that name, if the XML has one. */
  void populateBeanFk(String name);

  /** Adds, changes or removes elements of the named array from the XML's array of that name. */
  void populateBeanArray(String name);
}

// Stand-in for the host platform's type of this name: a foreign key of an XmlBackedInstance.
package gw.webservice.contactapi.beanmodel.anonymous.elements;

import gw.webservice.contactapi.beanmodel.XmlBackedInstance;

public class XmlBackedInstance_Fk {
  private String _name;
  private XmlBackedInstance _instance;

  public String getName() {
    return _name;
  }

  public void setName(String value) {
    _name = value;
  }

  public XmlBackedInstance getXmlBackedInstance() {
    return _instance;
  }

  public void setXmlBackedInstance(XmlBackedInstance value) {
    _instance = value;
  }
}

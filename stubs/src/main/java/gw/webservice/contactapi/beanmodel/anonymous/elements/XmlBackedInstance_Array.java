// Stand-in for the host platform's type of this name: an array of an XmlBackedInstance.
package gw.webservice.contactapi.beanmodel.anonymous.elements;

import gw.webservice.contactapi.beanmodel.XmlBackedInstance;

import java.util.ArrayList;
import java.util.List;

public class XmlBackedInstance_Array {
  private String _name;
  private final List<XmlBackedInstance> _instances = new ArrayList<>();

  public String getName() {
    return _name;
  }

  public void setName(String value) {
    _name = value;
  }

  public List<XmlBackedInstance> getXmlBackedInstance() {
    return _instances;
  }
}

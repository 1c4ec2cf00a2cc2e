// Stand-in for the host platform's type of this name: one field of an XmlBackedInstance.
package gw.webservice.contactapi.beanmodel.anonymous.elements;

public class XmlBackedInstance_Field {
  private String _name;
  private String _value;
  private String _origValue;

  public String getName() {
    return _name;
  }

  public void setName(String value) {
    _name = value;
  }

  public String getValue() {
    return _value;
  }

  public void setValue(String value) {
    _value = value;
  }

  /** The value the sender last saw, checked by an update that verifies original values. */
  public String getOrigValue() {
    return _origValue;
  }

  public void setOrigValue(String value) {
    _origValue = value;
  }
}

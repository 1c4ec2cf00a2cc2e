// Stand-in for the host platform's type of this name.
package gw.xsd.w3c.xmlschema.types.complex;

import gw.internal.xml.XmlTypeInstanceState;
import gw.internal.xml.XmlTypeInstanceTypeDataImpl;

/** The base of every schema type instance: holds its content. */
public class AnyType {
  private final XmlTypeInstanceState _state;

  public AnyType(int typeData, XmlTypeInstanceTypeDataImpl typeDataImpl) {
    this(typeData, new XmlTypeInstanceState(typeDataImpl));
  }

  public AnyType(int typeData, XmlTypeInstanceState state) {
    _state = state;
  }

  public XmlTypeInstanceState get$State() {
    return _state;
  }

  public <T> T cast(Class<T> type) {
    return type.cast(this);
  }
}

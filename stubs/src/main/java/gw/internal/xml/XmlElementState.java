// Stand-in for the host platform's type of this name.
package gw.internal.xml;

import gw.xsd.w3c.xmlschema.types.complex.AnyType;

import javax.xml.namespace.QName;

/** An element's name, its declared type and the type instance holding its content. */
public class XmlElementState {
  private final QName _qname;
  private final XmlTypeInstanceTypeDataImpl _declaredType;
  private AnyType _typeInstance;

  public XmlElementState(QName qname, XmlTypeInstanceTypeDataImpl declaredType, AnyType typeInstance) {
    _qname = qname;
    _declaredType = declaredType;
    _typeInstance = typeInstance;
  }

  public QName getQName() {
    return _qname;
  }

  public XmlTypeInstanceTypeDataImpl getDeclaredType() {
    return _declaredType;
  }

  public AnyType getTypeInstance() {
    return _typeInstance;
  }

  public void setTypeInstance(AnyType typeInstance) {
    _typeInstance = typeInstance;
  }
}

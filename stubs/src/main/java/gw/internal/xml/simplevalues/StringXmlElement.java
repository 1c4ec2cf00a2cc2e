// Stand-in for the host platform's type of this name.
package gw.internal.xml.simplevalues;

import gw.internal.xml.XmlElementState;
import gw.internal.xml.XmlElementTypeDataImpl;
import gw.internal.xml.XmlTypeInstanceTypeDataImpl;
import gw.internal.xml.util.LockingLazyVar;
import gw.xml.XmlElement;

import javax.xml.namespace.QName;

/** An element whose content is a string. */
public abstract class StringXmlElement extends XmlElement {
  protected static final LockingLazyVar<XmlTypeInstanceTypeDataImpl> TYPEINSTANCETYPE = new LockingLazyVar<>() {
    protected XmlTypeInstanceTypeDataImpl init() {
      return XmlTypeInstanceTypeDataImpl.STRING;
    }
  };

  protected StringXmlElement(int typeData, QName qname, XmlElementTypeDataImpl elementType, XmlTypeInstanceTypeDataImpl type, gw.xsd.w3c.xmlschema.types.simple.String value) {
    super(typeData, qname, elementType, type, value);
  }

  protected StringXmlElement(int typeData, XmlElementState state) {
    super(typeData, state);
  }

  public void set$Value(String value) {
    setText(value);
  }
}

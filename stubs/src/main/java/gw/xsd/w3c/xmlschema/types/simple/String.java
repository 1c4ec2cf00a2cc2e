// Stand-in for the host platform's type of this name.
package gw.xsd.w3c.xmlschema.types.simple;

import gw.internal.xml.XmlTypeInstanceState;
import gw.internal.xml.XmlTypeInstanceTypeDataImpl;
import gw.xsd.w3c.xmlschema.types.complex.AnyType;

/** An instance of the schema type string: text content. */
public class String extends AnyType {
  public String() {
    super(0, XmlTypeInstanceTypeDataImpl.STRING);
  }

  private String(XmlTypeInstanceState state) {
    super(0, state);
  }
}

// Stand-in for the host platform's type of this name.
package gw.internal.xml;

import gw.xml.XmlElement;
import gw.xml.XmlElementTypeData;
import gw.xml.XmlSchemaAccess;
import gw.xsd.w3c.xmlschema.types.complex.AnyType;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** A schema element: its name, the class generated for it, its declared type and its schema. */
public class XmlElementTypeDataImpl implements XmlElementTypeData {
  private final QName _qname;
  private final String _className;
  private final XmlTypeInstanceTypeDataImpl _type;
  private final XmlSchemaAccess<?> _schemaAccess;

  public XmlElementTypeDataImpl(QName qname, String className, XmlTypeInstanceTypeDataImpl type, XmlSchemaAccess<?> schemaAccess) {
    _qname = qname;
    _className = className;
    _type = type;
    _schemaAccess = schemaAccess;
  }

  public QName getQName() {
    return _qname;
  }

  public String getClassName() {
    return _className;
  }

  /** A new element of this kind holding the text. */
  XmlElement newElement(String text) {
    return (XmlElement) XmlTypeInstanceTypeDataImpl.create(_className, String.class, text);
  }

  /** The element of this kind a document holds, after checking the document against the schema. */
  XmlElement parse(Document doc) {
    _schemaAccess.validate(doc);
    Element root = doc.getDocumentElement();
    if (!_qname.getNamespaceURI().equals(root.getNamespaceURI() == null ? "" : root.getNamespaceURI()) || !_qname.getLocalPart().equals(root.getLocalName())) {
      throw new IllegalArgumentException("Expected element " + _qname + " but found " + root.getNodeName());
    }
    return read(root);
  }

  XmlElement read(Element e) {
    String xsiType = e.getAttributeNS(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type");
    XmlTypeInstanceTypeDataImpl type = xsiType.isEmpty() ? _type : _schemaAccess.getType(XmlSchemaAccess.resolveQName(e, xsiType));
    AnyType instance = type.newInstance();
    type.read(instance, e);
    return (XmlElement) XmlTypeInstanceTypeDataImpl.create(_className, XmlElementState.class, new XmlElementState(_qname, _type, instance));
  }
}

// Stand-in for the host platform's type of this name.
package gw.xml;

import gw.internal.xml.XmlElementState;
import gw.internal.xml.XmlElementTypeDataImpl;
import gw.internal.xml.XmlTypeInstanceTypeDataImpl;
import gw.xsd.w3c.xmlschema.types.complex.AnyType;

import java.io.StringWriter;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An XML element: its name and the type instance holding its children and text. Written as XML
 * with an xsi:type where the instance's type is not the declared one.
 */
public class XmlElement {
  protected final XmlElementState _state;

  /** An element of no schema type, its name in no namespace. */
  public XmlElement(String name) {
    this(0, new XmlElementState(new QName(name), null, new AnyType(0, (XmlTypeInstanceTypeDataImpl) null)));
  }

  protected XmlElement(int typeData, QName qname, XmlElementTypeDataImpl elementType, XmlTypeInstanceTypeDataImpl type, AnyType typeInstance) {
    this(typeData, new XmlElementState(qname, type, typeInstance));
  }

  protected XmlElement(int typeData, XmlElementState state) {
    _state = state;
  }

  public QName getQName() {
    return _state.getQName();
  }

  public AnyType get$TypeInstance() {
    return _state.getTypeInstance();
  }

  public Class<? extends XmlElement> get$Class() {
    return getClass();
  }

  public <T> T cast(Class<T> type) {
    return type.cast(this);
  }

  public String getText() {
    return get$TypeInstance().get$State().getText();
  }

  public void setText(String text) {
    get$TypeInstance().get$State().setText(text);
  }

  public List<XmlElement> getChildren() {
    return get$TypeInstance().get$State().getChildren();
  }

  public void addChild(XmlElement child) {
    getChildren().add(child);
  }

  /** The element as an XML document in UTF-8. */
  public String asUTFString() {
    try {
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      doc.appendChild(write(doc));
      // The transformer is left at its defaults, so this stub writes the document with no
      // indentation, whereas the platform's asUTFString indents its output by default.
      var transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      StringWriter out = new StringWriter();
      transformer.transform(new DOMSource(doc), new StreamResult(out));
      return out.toString();
    } catch (ParserConfigurationException | TransformerException e) {
      throw new IllegalStateException(e);
    }
  }

  private Element write(Document doc) {
    String ns = getQName().getNamespaceURI();
    Element e = ns.isEmpty() ? doc.createElementNS(null, getQName().getLocalPart()) : doc.createElementNS(ns, "ns0:" + getQName().getLocalPart());
    XmlTypeInstanceTypeDataImpl type = get$TypeInstance().get$State().getTypeData();
    if (type != null && type != _state.getDeclaredType()) {
      e.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:xsi", XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI);
      e.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:t", type.getQName().getNamespaceURI());
      e.setAttributeNS(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "xsi:type", "t:" + type.getQName().getLocalPart());
    }
    if (getText() != null) {
      e.appendChild(doc.createTextNode(getText()));
    }
    for (XmlElement child : getChildren()) {
      e.appendChild(child.write(doc));
    }
    return e;
  }
}

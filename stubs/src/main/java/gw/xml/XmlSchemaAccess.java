// Stand-in for the host platform's type of this name.
package gw.xml;

import gw.internal.xml.XmlElementInternals;
import gw.internal.xml.XmlElementTypeDataImpl;
import gw.internal.xml.XmlTypeInstanceTypeDataImpl;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The schema of one package of generated XML classes, read on first use. Its top-level elements,
 * its complex types and their child elements give the type data of the classes named after them:
 * element "event-fired-action" is class EventFiredAction, type "mergeAction" is
 * types.complex.MergeAction, its child "kept-id" is anonymous.elements.MergeAction_KeptId.
 */
public class XmlSchemaAccess<T> {
  private static final String XSD = XMLConstants.W3C_XML_SCHEMA_NS_URI;

  private final String _packageName;
  private final Supplier<URL> _location;
  private Map<String, Object> _typeData;
  private Map<QName, XmlTypeInstanceTypeDataImpl> _types;
  private Schema _schema;

  public XmlSchemaAccess(String packageName, Supplier<URL> location) {
    _packageName = packageName;
    _location = location;
  }

  /** The type data of a generated class of this package. */
  public synchronized Object getTypeData(String className) {
    load();
    Object typeData = _typeData.get(className);
    if (typeData == null) {
      throw new IllegalArgumentException(className + " is not declared in the schema of " + _packageName);
    }
    return typeData;
  }

  public synchronized XmlTypeInstanceTypeDataImpl getType(QName name) {
    load();
    XmlTypeInstanceTypeDataImpl type = _types.get(name);
    if (type == null) {
      throw new IllegalArgumentException("No type " + name + " in the schema of " + _packageName);
    }
    return type;
  }

  /** Checks a parsed document against the schema. */
  public void validate(Document doc) {
    try {
      synchronized (this) {
        load();
      }
      _schema.newValidator().validate(new DOMSource(doc));
    } catch (SAXException | IOException e) {
      throw new IllegalArgumentException("Invalid XML: " + e.getMessage(), e);
    }
  }

  private void load() {
    if (_typeData != null) {
      return;
    }
    URL url = _location.get();
    if (url == null) {
      throw new IllegalStateException("No schema for " + _packageName);
    }
    Element root = XmlElementInternals.instance().parseDocument(new InputSource(url.toString())).getDocumentElement();
    String tns = root.getAttribute("targetNamespace");
    String childNs = "qualified".equals(root.getAttribute("elementFormDefault")) ? tns : "";
    Map<String, Object> typeData = new HashMap<>();
    Map<QName, XmlTypeInstanceTypeDataImpl> types = new HashMap<>();
    List<Element> complexTypes = children(root, "complexType");
    for (Element ct : complexTypes) {
      XmlTypeInstanceTypeDataImpl type = new XmlTypeInstanceTypeDataImpl(new QName(tns, ct.getAttribute("name")),
          _packageName + ".types.complex." + codeName(ct.getAttribute("name")));
      types.put(type.getQName(), type);
      typeData.put(type.getClassName(), type);
    }
    for (Element ct : complexTypes) {
      XmlTypeInstanceTypeDataImpl type = types.get(new QName(tns, ct.getAttribute("name")));
      NodeList extension = ct.getElementsByTagNameNS(XSD, "extension");
      if (extension.getLength() > 0) {
        Element base = (Element) extension.item(0);
        type.setBaseType(types.get(resolveQName(base, base.getAttribute("base"))));
      }
      NodeList elements = ct.getElementsByTagNameNS(XSD, "element");
      for (int i = 0; i < elements.getLength(); i++) {
        Element e = (Element) elements.item(i);
        String name = e.getAttribute("name");
        XmlElementTypeDataImpl element = new XmlElementTypeDataImpl(new QName(childNs, name),
            _packageName + ".anonymous.elements." + codeName(ct.getAttribute("name")) + "_" + codeName(name),
            types.getOrDefault(resolveQName(e, e.getAttribute("type")), XmlTypeInstanceTypeDataImpl.STRING), this);
        type.addProperty(codeName(name), element);
        typeData.put(element.getClassName(), element);
      }
    }
    for (Element e : children(root, "element")) {
      XmlElementTypeDataImpl element = new XmlElementTypeDataImpl(new QName(tns, e.getAttribute("name")),
          _packageName + "." + codeName(e.getAttribute("name")), types.get(resolveQName(e, e.getAttribute("type"))), this);
      typeData.put(element.getClassName(), element);
    }
    try {
      _schema = SchemaFactory.newInstance(XSD).newSchema(url);
    } catch (SAXException e) {
      throw new IllegalStateException("Invalid schema " + url + ": " + e.getMessage(), e);
    }
    _types = types;
    _typeData = typeData;
  }

  private static List<Element> children(Element parent, String localName) {
    NodeList nodes = parent.getChildNodes();
    return IntStream.range(0, nodes.getLength()).mapToObj(nodes::item)
        .filter(n -> n instanceof Element && XSD.equals(n.getNamespaceURI()) && localName.equals(n.getLocalName()))
        .map(n -> (Element) n).collect(Collectors.toList());
  }

  /** The QName a prefixed name such as "tns:actionType" stands for where it is written. */
  public static QName resolveQName(Element e, String value) {
    int colon = value.indexOf(':');
    return new QName(e.lookupNamespaceURI(colon < 0 ? null : value.substring(0, colon)), value.substring(colon + 1));
  }

  /** The class-name form of an XML name: "abuidcontainer-xml" is AbuidcontainerXml. */
  private static String codeName(String xmlName) {
    StringBuilder name = new StringBuilder();
    for (String part : xmlName.split("[-_.]")) {
      if (!part.isEmpty()) {
        name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
    }
    return name.toString();
  }
}

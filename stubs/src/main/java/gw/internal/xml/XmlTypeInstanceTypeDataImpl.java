// Stand-in for the host platform's type of this name.
package gw.internal.xml;

import gw.xml.XmlElement;
import gw.xml.XmlTypeInstanceTypeData;
import gw.xsd.w3c.xmlschema.types.complex.AnyType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A schema type: its name, the class generated for it, its base type and the child elements it
 * declares in order. Its property values are the texts (property "_Name") or the elements
 * ("_Name_elem") of an instance's children.
 */
public class XmlTypeInstanceTypeDataImpl implements XmlTypeInstanceTypeData {
  /** The type of plain text content. */
  public static final XmlTypeInstanceTypeDataImpl STRING = new XmlTypeInstanceTypeDataImpl(
      new QName(XMLConstants.W3C_XML_SCHEMA_NS_URI, "string"), "gw.xsd.w3c.xmlschema.types.simple.String");

  private final QName _qname;
  private final String _className;
  private final Map<String, XmlElementTypeDataImpl> _properties = new LinkedHashMap<>();
  private XmlTypeInstanceTypeDataImpl _baseType;

  public XmlTypeInstanceTypeDataImpl(QName qname, String className) {
    _qname = qname;
    _className = className;
  }

  public QName getQName() {
    return _qname;
  }

  public String getClassName() {
    return _className;
  }

  public void setBaseType(XmlTypeInstanceTypeDataImpl baseType) {
    _baseType = baseType;
  }

  public void addProperty(String name, XmlElementTypeDataImpl element) {
    _properties.put(name, element);
  }

  public Object getPropertyValue(AnyType instance, String name) {
    XmlElementTypeDataImpl property = property(name);
    for (XmlElement child : instance.get$State().getChildren()) {
      if (child.getQName().equals(property.getQName())) {
        return name.endsWith("_elem") ? child : child.getText();
      }
    }
    return null;
  }

  /** Replaces the child of the property; children stay in the schema's order. */
  public void setPropertyValue(AnyType instance, String name, Object value) {
    XmlElementTypeDataImpl property = property(name);
    List<XmlElement> children = instance.get$State().getChildren();
    children.removeIf(child -> child.getQName().equals(property.getQName()));
    if (value != null) {
      children.add(value instanceof XmlElement ? (XmlElement) value : property.newElement(value.toString()));
      List<XmlElementTypeDataImpl> order = properties();
      children.sort(Comparator.comparingInt(child -> order.indexOf(property(child.getQName()))));
    }
  }

  AnyType newInstance() {
    return (AnyType) create(_className, XmlTypeInstanceState.class, new XmlTypeInstanceState(this));
  }

  /** Fills an instance from the content of a schema-valid element. */
  void read(AnyType instance, Element e) {
    if (this == STRING) {
      instance.get$State().setText(e.getTextContent());
      return;
    }
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        QName name = new QName(n.getNamespaceURI() == null ? "" : n.getNamespaceURI(), n.getLocalName());
        instance.get$State().getChildren().add(property(name).read((Element) n));
      }
    }
  }

  private List<XmlElementTypeDataImpl> properties() {
    List<XmlElementTypeDataImpl> properties = _baseType == null ? new ArrayList<>() : _baseType.properties();
    properties.addAll(_properties.values());
    return properties;
  }

  private XmlElementTypeDataImpl property(QName name) {
    for (XmlElementTypeDataImpl property : properties()) {
      if (property.getQName().equals(name)) {
        return property;
      }
    }
    throw new IllegalArgumentException(_qname.getLocalPart() + " has no element " + name);
  }

  private XmlElementTypeDataImpl property(String name) {
    String key = name.substring(1).replaceFirst("_elem$", "");
    for (XmlTypeInstanceTypeDataImpl type = this; type != null; type = type._baseType) {
      if (type._properties.containsKey(key)) {
        return type._properties.get(key);
      }
    }
    throw new IllegalArgumentException(_qname.getLocalPart() + " has no element " + key);
  }

  /** An instance of a generated class, made through its constructor taking the one argument. */
  static Object create(String className, Class<?> parameterType, Object argument) {
    try {
      var constructor = Class.forName(className).getDeclaredConstructor(parameterType);
      constructor.setAccessible(true);
      return constructor.newInstance(argument);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create " + className, e);
    }
  }
}

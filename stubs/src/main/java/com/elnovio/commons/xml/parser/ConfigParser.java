// Stand-in for the host platform's type of this name.
package com.elnovio.commons.xml.parser;

import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.xml.parser2.BaseAbstractNode;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.validation.SchemaFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

/**
 * Reads a configuration file, checked against its schema, into a tree of nodes: each element
 * becomes an instance of the class of the same name (first letter upper-cased) in the given
 * package, its attributes are set through the setters of the same name, and each child node is
 * handed to its parent's addChild (the parent must be a ParentNode) after its setParent.
 */
public class ConfigParser {
  private static final Logger LOG = LoggerFactory.getLogger(ConfigParser.class);

  /** parent, which may be null, becomes the parent of the root node. Any error is logged and thrown. */
  public Object parse(File xml, File xsd, String packageName, BaseAbstractNode parent) {
    try {
      return bind(read(xml, xsd).getDocumentElement(), packageName, parent);
    } catch (RuntimeException e) {
      LOG.error("Cannot load " + xml.getName() + ": " + e.getMessage());
      throw e;
    }
  }

  private org.w3c.dom.Document read(File xml, File xsd) {
    final List<String> errors = new ArrayList<>();
    org.w3c.dom.Document document;
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      factory.setSchema(SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(xsd));
      DocumentBuilder builder = factory.newDocumentBuilder();
      builder.setErrorHandler(new ErrorHandler() {
        public void warning(SAXParseException e) {
          LOG.warn(describe(xml, e));
        }

        public void error(SAXParseException e) {
          errors.add(describe(xml, e));
        }

        public void fatalError(SAXParseException e) throws SAXParseException {
          throw e;
        }
      });
      document = builder.parse(xml);
    } catch (SAXParseException e) {
      errors.add(describe(xml, e));
      document = null;
    } catch (Exception e) {
      throw new IllegalArgumentException("Cannot read " + xml + " with schema " + xsd + ": " + e.getMessage(), e);
    }
    if (!errors.isEmpty()) {
      for (String error : errors) {
        LOG.error(error);
      }
      throw new IllegalArgumentException(xml.getName() + " does not follow " + xsd.getName() + ": " + errors);
    }
    return document;
  }

  private static String describe(File xml, SAXParseException e) {
    return xml.getName() + " line " + e.getLineNumber() + ": " + e.getMessage();
  }

  private Object bind(Element element, String packageName, BaseAbstractNode parent) {
    String name = element.getLocalName() != null ? element.getLocalName() : element.getTagName();
    String className = packageName + "." + Character.toUpperCase(name.charAt(0)) + name.substring(1);
    Object node;
    try {
      node = Class.forName(className).getConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("No class " + className + " for element <" + name + ">", e);
    }
    if (node instanceof BaseAbstractNode) {
      ((BaseAbstractNode) node).setParent(parent);
    }
    NamedNodeMap attributes = element.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++) {
      Attr attribute = (Attr) attributes.item(i);
      if (!XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(attribute.getNamespaceURI())
          && !XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI.equals(attribute.getNamespaceURI())) {
        setAttribute(node, name, attribute.getLocalName() != null ? attribute.getLocalName() : attribute.getName(), attribute.getValue());
      }
    }
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child instanceof Element) {
        if (!(node instanceof ParentNode)) {
          throw new IllegalArgumentException("<" + name + "> takes no child elements");
        }
        Object childNode = bind((Element) child, packageName, node instanceof BaseAbstractNode ? (BaseAbstractNode) node : null);
        ((ParentNode) node).addChild(childNode);
      }
    }
    return node;
  }

  private static void setAttribute(Object node, String element, String attribute, String value) {
    String setter = "set" + Character.toUpperCase(attribute.charAt(0)) + attribute.substring(1);
    for (Method method : node.getClass().getMethods()) {
      if (method.getName().equals(setter) && method.getParameterCount() == 1) {
        try {
          method.invoke(node, convert(value, method.getParameterTypes()[0]));
          return;
        } catch (IllegalArgumentException e) {
          throw new IllegalArgumentException("<" + element + " " + attribute + "=\"" + value + "\">: " + e.getMessage(), e);
        } catch (InvocationTargetException e) {
          throw new IllegalArgumentException("<" + element + " " + attribute + "=\"" + value + "\">: " + e.getCause(), e.getCause());
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    throw new IllegalArgumentException("<" + element + "> has no attribute " + attribute);
  }

  /** Attribute text as a String, a type named by its relative name, or an enum constant by name or text. */
  private static Object convert(String value, Class<?> type) {
    if (type == String.class) {
      return value;
    }
    if (IType.class.isAssignableFrom(type)) {
      IType named = TypeSystem.getByRelativeName(value);
      if (!type.isInstance(named)) {
        throw new IllegalArgumentException(value + " is not a " + type.getSimpleName());
      }
      return named;
    }
    if (type.isEnum()) {
      for (Object constant : type.getEnumConstants()) {
        if (constant.toString().equals(value) || ((Enum<?>) constant).name().equals(value)) {
          return constant;
        }
      }
      throw new IllegalArgumentException(value + " is not one of " + Arrays.toString(type.getEnumConstants()));
    }
    throw new IllegalArgumentException("cannot set a " + type.getName() + " from text");
  }
}

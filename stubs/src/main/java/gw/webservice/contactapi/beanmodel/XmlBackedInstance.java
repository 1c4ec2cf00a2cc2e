// Stand-in for the host platform's type of this name: a contact-integration instance held as XML.
package gw.webservice.contactapi.beanmodel;

import gw.webservice.contactapi.beanmodel.anonymous.elements.XmlBackedInstance_Array;
import gw.webservice.contactapi.beanmodel.anonymous.elements.XmlBackedInstance_Field;
import gw.webservice.contactapi.beanmodel.anonymous.elements.XmlBackedInstance_Fk;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * One entity as XML: {@code <XmlBackedInstance EntityType=".." Action=".." External_UpdateUser=".."
 * External_UpdateApp="..">} holding {@code <Field Name=".." Value=".." OrigValue=".."/>},
 * {@code <Fk Name="..">} with one nested instance and {@code <Array Name="..">} with nested instances.
 */
public class XmlBackedInstance {
  private String _entityType;
  private String _action;
  /**
   * External_UpdateUser and External_UpdateApp have getters but no setters in this stub, so only
   * parse can fill them and a new instance writes neither attribute, whereas the platform's
   * schema-generated class lets every attribute property be set.
   */
  private String _externalUpdateUser;
  private String _externalUpdateApp;
  private final List<XmlBackedInstance_Field> _fields = new ArrayList<>();
  private final List<XmlBackedInstance_Fk> _fks = new ArrayList<>();
  private final List<XmlBackedInstance_Array> _arrays = new ArrayList<>();

  public String getEntityType() {
    return _entityType;
  }

  public void setEntityType(String value) {
    _entityType = value;
  }

  public String getAction() {
    return _action;
  }

  public void setAction(String value) {
    _action = value;
  }

  public String getExternal_UpdateUser() {
    return _externalUpdateUser;
  }

  public String getExternal_UpdateApp() {
    return _externalUpdateApp;
  }

  public List<XmlBackedInstance_Field> getField() {
    return _fields;
  }

  public List<XmlBackedInstance_Fk> getFk() {
    return _fks;
  }

  public List<XmlBackedInstance_Array> getArray() {
    return _arrays;
  }

  /**
   * This stub parses with a plain DOM parser and no schema check: a child tag other than Field, Fk
   * or Array is skipped, and any nested instance after the first under an Fk is dropped. The
   * platform's schema-generated class checks what it parses against its schema.
   */
  public static XmlBackedInstance parse(String xml) {
    try {
      Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
          .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
      return read(document.getDocumentElement());
    } catch (Exception e) {
      throw new IllegalArgumentException("Not an XmlBackedInstance: " + e.getMessage(), e);
    }
  }

  public String asUTFString() {
    try {
      Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      document.appendChild(write(document));
      StringWriter out = new StringWriter();
      javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      transformer.transform(new DOMSource(document), new StreamResult(out));
      return out.toString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private static XmlBackedInstance read(Element element) {
    XmlBackedInstance xml = new XmlBackedInstance();
    xml._entityType = attribute(element, "EntityType");
    xml._action = attribute(element, "Action");
    xml._externalUpdateUser = attribute(element, "External_UpdateUser");
    xml._externalUpdateApp = attribute(element, "External_UpdateApp");
    for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
      if (!(node instanceof Element)) {
        continue;
      }
      Element child = (Element) node;
      String name = attribute(child, "Name");
      List<XmlBackedInstance> nested = new ArrayList<>();
      for (Node n = child.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (n instanceof Element) {
          nested.add(read((Element) n));
        }
      }
      if (child.getTagName().equals("Field")) {
        XmlBackedInstance_Field field = new XmlBackedInstance_Field();
        field.setName(name);
        field.setValue(attribute(child, "Value"));
        field.setOrigValue(attribute(child, "OrigValue"));
        xml._fields.add(field);
      } else if (child.getTagName().equals("Fk")) {
        XmlBackedInstance_Fk fk = new XmlBackedInstance_Fk();
        fk.setName(name);
        fk.setXmlBackedInstance(nested.isEmpty() ? null : nested.get(0));
        xml._fks.add(fk);
      } else if (child.getTagName().equals("Array")) {
        XmlBackedInstance_Array array = new XmlBackedInstance_Array();
        array.setName(name);
        array.getXmlBackedInstance().addAll(nested);
        xml._arrays.add(array);
      }
    }
    return xml;
  }

  private Element write(Document document) {
    Element element = document.createElement("XmlBackedInstance");
    setAttribute(element, "EntityType", _entityType);
    setAttribute(element, "Action", _action);
    setAttribute(element, "External_UpdateUser", _externalUpdateUser);
    setAttribute(element, "External_UpdateApp", _externalUpdateApp);
    for (XmlBackedInstance_Field field : _fields) {
      Element child = (Element) element.appendChild(document.createElement("Field"));
      setAttribute(child, "Name", field.getName());
      setAttribute(child, "Value", field.getValue());
      setAttribute(child, "OrigValue", field.getOrigValue());
    }
    for (XmlBackedInstance_Fk fk : _fks) {
      Element child = (Element) element.appendChild(document.createElement("Fk"));
      setAttribute(child, "Name", fk.getName());
      if (fk.getXmlBackedInstance() != null) {
        child.appendChild(fk.getXmlBackedInstance().write(document));
      }
    }
    for (XmlBackedInstance_Array array : _arrays) {
      Element child = (Element) element.appendChild(document.createElement("Array"));
      setAttribute(child, "Name", array.getName());
      for (XmlBackedInstance item : array.getXmlBackedInstance()) {
        child.appendChild(item.write(document));
      }
    }
    return element;
  }

  private static String attribute(Element element, String name) {
    return element.hasAttribute(name) ? element.getAttribute(name) : null;
  }

  private static void setAttribute(Element element, String name, String value) {
    if (value != null) {
      element.setAttribute(name, value);
    }
  }
}

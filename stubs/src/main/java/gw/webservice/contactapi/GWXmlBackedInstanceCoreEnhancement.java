// Stand-in for the host platform's type of this name: field access on an XmlBackedInstance.
package gw.webservice.contactapi;

import gw.webservice.contactapi.beanmodel.XmlBackedInstance;
import gw.webservice.contactapi.beanmodel.anonymous.elements.XmlBackedInstance_Field;
import gw.webservice.contactapi.mapping.MappingConstants;

public class GWXmlBackedInstanceCoreEnhancement {
  public static String getLinkID(XmlBackedInstance xml) {
    return getFieldValue(xml, MappingConstants.LINK_ID);
  }

  public static String getExternalPublicID(XmlBackedInstance xml) {
    return getFieldValue(xml, MappingConstants.EXTERNAL_PUBLIC_ID);
  }

  /** The value of the named field, or null when there is no such field. */
  public static String getFieldValue(XmlBackedInstance xml, String name) {
    for (XmlBackedInstance_Field field : xml.getField()) {
      if (name.equals(field.getName())) {
        return field.getValue();
      }
    }
    return null;
  }

  /** Sets the named field's value, adding the field when it is missing. */
  public static void updateFieldValue(XmlBackedInstance xml, String name, String value) {
    for (XmlBackedInstance_Field field : xml.getField()) {
      if (name.equals(field.getName())) {
        field.setValue(value);
        return;
      }
    }
    XmlBackedInstance_Field field = new XmlBackedInstance_Field();
    field.setName(name);
    field.setValue(value);
    xml.getField().add(field);
  }
}

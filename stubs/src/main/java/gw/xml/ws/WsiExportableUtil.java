// Stand-in for the host platform's type of this name.
package gw.xml.ws;

import gw.xml.XmlElement;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

/** Writes exportable objects as XML. */
public class WsiExportableUtil {
  /**
   * Adds a child element per non-null property of the object (its public getters, by name): text
   * for plain values, one element per item for lists and arrays, nested elements for other objects.
   */
  public static void marshal(XmlElement element, Object object) {
    Method[] getters = object.getClass().getMethods();
    Arrays.sort(getters, Comparator.comparing(Method::getName));
    for (Method getter : getters) {
      String name = getter.getName();
      if (getter.getParameterCount() == 0 && name.startsWith("get") && getter.getDeclaringClass() != Object.class
          && !name.equals("getIntrinsicType")) {
        try {
          getter.trySetAccessible();
          add(element, name.substring(3), getter.invoke(object));
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException("Cannot read " + name + " of " + object, e);
        }
      }
    }
  }

  private static void add(XmlElement parent, String name, Object value) {
    if (value instanceof Iterable) {
      ((Iterable<?>) value).forEach(item -> add(parent, name, item));
    } else if (value instanceof Object[]) {
      Arrays.stream((Object[]) value).forEach(item -> add(parent, name, item));
    } else if (value != null) {
      XmlElement child = new XmlElement(name);
      if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean || value instanceof Enum || value instanceof Date) {
        child.setText(value.toString());
      } else {
        marshal(child, value);
      }
      parent.addChild(child);
    }
  }
}

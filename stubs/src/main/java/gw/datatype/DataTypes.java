// Stand-in for the host platform's type of this name.
package gw.datatype;

import gw.entity.TypeKey;
import gw.internal.entity.EntityPropertyImpl;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

/** The data type of a property, from its declaration: named after its value class. */
public class DataTypes {
  private DataTypes() {
  }

  public static IDataType get(IPropertyInfo property) {
    IType valueType = property.getFeatureType();
    Class<?> c = valueType.getBackingClass();
    boolean declared = property instanceof EntityPropertyImpl;
    // The name comes from the value class, and "phone" from a sibling typekey property named with
    // "Country". The host platform instead uses the data type declared for the property in its
    // entity definition.
    String name = declared && ((EntityPropertyImpl) property).isLink() ? "foreignkey"
        : TypeKey.class.isAssignableFrom(c) ? "typekey"
        : c == String.class && countryOf(property) != null ? "phone"
        : c == String.class ? "varchar"
        : Date.class.isAssignableFrom(c) ? "datetime"
        : c == Boolean.class || c == boolean.class ? "bit"
        : c.getSimpleName().toLowerCase();
    int length = declared ? ((EntityPropertyImpl) property).getLength() : 0;
    return new IDataType() {
      public String getName() {
        return name;
      }

      public IType getValueType() {
        return valueType;
      }

      public Map<String, Object> getParameters() {
        return name.equals("phone") ? Collections.singletonMap("phonecountrycodeProperty", countryOf(property)) : Collections.emptyMap();
      }

      public IDataType asPersistentDataType() {
        return this;
      }

      public boolean isCharacterBased() {
        return c == String.class;
      }

      public int getLength() {
        return length;
      }

      public String toString() {
        return name;
      }
    };
  }

  /** A phone number is a text column with a phone country code column of its name + "Country". */
  private static String countryOf(IPropertyInfo property) {
    IPropertyInfo country = property.getOwnersType() == null ? null : property.getOwnersType().getTypeInfo().getProperty(property.getName() + "Country");
    return country != null && country.getFeatureType().getBackingClass() == typekey.PhoneCountryCode.class ? country.getName() : null;
  }
}

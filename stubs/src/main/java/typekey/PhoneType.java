// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class PhoneType extends TypeKeyImpl {
  public static final TypeListImpl<PhoneType> TYPE = new TypeListImpl<>(PhoneType.class);
  public static final PhoneType TC_CELL = new PhoneType("cell", "Cell");
  public static final PhoneType TC_FAX = new PhoneType("fax", "Fax");
  public static final PhoneType TC_HOME = new PhoneType("home", "Home");
  public static final PhoneType TC_WORK = new PhoneType("work", "Work");

  private PhoneType(String code, String name) {
    super(TYPE, code, name);
  }

  public static PhoneType get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<PhoneType> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}

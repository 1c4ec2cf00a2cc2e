// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class PrimaryPhoneType extends TypeKeyImpl {
  public static final TypeListImpl<PrimaryPhoneType> TYPE = new TypeListImpl<>(PrimaryPhoneType.class);
  public static final PrimaryPhoneType TC_HOME = new PrimaryPhoneType("home", "Home");
  public static final PrimaryPhoneType TC_MOBILE = new PrimaryPhoneType("mobile", "Mobile");
  public static final PrimaryPhoneType TC_WORK = new PrimaryPhoneType("work", "Work");

  private PrimaryPhoneType(String code, String name) {
    super(TYPE, code, name);
  }

  public static PrimaryPhoneType get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<PrimaryPhoneType> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}

// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class LocaleType extends TypeKeyImpl {
  public static final TypeListImpl<LocaleType> TYPE = new TypeListImpl<>(LocaleType.class);
  public static final LocaleType TC_EN_US = new LocaleType("en_US", "English (US)");

  private LocaleType(String code, String name) {
    super(TYPE, code, name);
  }

  public static LocaleType get(String code) {
    return TYPE.getByCode(code);
  }

  public static LocaleType getTypeKey(String code) {
    return TYPE.getByCode(code);
  }

  public static List<LocaleType> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}

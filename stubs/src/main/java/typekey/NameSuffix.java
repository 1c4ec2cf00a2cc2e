// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class NameSuffix extends TypeKeyImpl {
  public static final TypeListImpl<NameSuffix> TYPE = new TypeListImpl<>(NameSuffix.class);
  public static final NameSuffix TC_JR = new NameSuffix("jr", "Jr.");

  private NameSuffix(String code, String name) {
    super(TYPE, code, name);
  }

  public static NameSuffix get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<NameSuffix> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}

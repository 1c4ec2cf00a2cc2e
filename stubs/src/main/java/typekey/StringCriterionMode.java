// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class StringCriterionMode extends TypeKeyImpl {
  public static final TypeListImpl<StringCriterionMode> TYPE = new TypeListImpl<>(StringCriterionMode.class);
  public static final StringCriterionMode TC_STARTSWITH = new StringCriterionMode("startsWith", "Starts with");

  private StringCriterionMode(String code, String name) {
    super(TYPE, code, name);
  }

  public static StringCriterionMode get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<StringCriterionMode> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}

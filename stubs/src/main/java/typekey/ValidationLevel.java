// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class ValidationLevel extends TypeKeyImpl {
  public static final TypeListImpl<ValidationLevel> TYPE = new TypeListImpl<>(ValidationLevel.class);
  public static final ValidationLevel TC_LOADSAVE = new ValidationLevel("loadsave", "Load and save");

  private ValidationLevel(String code, String name) {
    super(TYPE, code, name);
  }

  public static ValidationLevel get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<ValidationLevel> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}

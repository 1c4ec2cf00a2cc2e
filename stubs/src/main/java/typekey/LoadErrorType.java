// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class LoadErrorType extends TypeKeyImpl {
  public static final TypeListImpl<LoadErrorType> TYPE = new TypeListImpl<>(LoadErrorType.class);
  public static final LoadErrorType TC_REFTOEXISTINGREFFEDROW = new LoadErrorType("RefToExistingReffedRow", "Reference to an existing referenced row");

  private LoadErrorType(String code, String name) {
    super(TYPE, code, name);
  }

  public static LoadErrorType get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<LoadErrorType> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}

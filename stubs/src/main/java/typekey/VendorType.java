// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class VendorType extends TypeKeyImpl {
  public static final TypeListImpl<VendorType> TYPE = new TypeListImpl<>(VendorType.class);

  private VendorType(String code, String name) {
    super(TYPE, code, name);
  }

  public static VendorType get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<VendorType> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}

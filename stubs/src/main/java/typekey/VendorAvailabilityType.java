// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class VendorAvailabilityType extends TypeKeyImpl {
  public static final TypeListImpl<VendorAvailabilityType> TYPE = new TypeListImpl<>(VendorAvailabilityType.class);
  public static final VendorAvailabilityType TC_AVAILABLE = new VendorAvailabilityType("available", "Available");
  public static final VendorAvailabilityType TC_UNAVAILABLE = new VendorAvailabilityType("unavailable", "Unavailable");

  private VendorAvailabilityType(String code, String name) {
    super(TYPE, code, name);
  }

  public static VendorAvailabilityType get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<VendorAvailabilityType> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}

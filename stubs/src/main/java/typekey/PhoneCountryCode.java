// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class PhoneCountryCode extends TypeKeyImpl {
  public static final TypeListImpl<PhoneCountryCode> TYPE = new TypeListImpl<>(PhoneCountryCode.class);
  public static final PhoneCountryCode TC_US = new PhoneCountryCode("US", "United States");

  private PhoneCountryCode(String code, String name) {
    super(TYPE, code, name);
  }

  public static PhoneCountryCode get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<PhoneCountryCode> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}

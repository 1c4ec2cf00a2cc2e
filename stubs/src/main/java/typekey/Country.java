// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class Country extends TypeKeyImpl {
  public static final TypeListImpl<Country> TYPE = new TypeListImpl<>(Country.class);
  public static final Country TC_US = new Country("US", "United States");

  private Country(String code, String name) {
    super(TYPE, code, name);
  }

  public static Country get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<Country> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}

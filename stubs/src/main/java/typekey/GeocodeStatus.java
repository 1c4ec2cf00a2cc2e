// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class GeocodeStatus extends TypeKeyImpl {
  public static final TypeListImpl<GeocodeStatus> TYPE = new TypeListImpl<>(GeocodeStatus.class);
  public static final GeocodeStatus TC_NONE = new GeocodeStatus("none", "None");
  public static final GeocodeStatus TC_POSTALCODE = new GeocodeStatus("postalcode", "Postal code");
  public static final GeocodeStatus TC_CITY = new GeocodeStatus("city", "City");
  public static final GeocodeStatus TC_FAILURE = new GeocodeStatus("failure", "Failure");

  private GeocodeStatus(String code, String name) {
    super(TYPE, code, name);
  }

  public static GeocodeStatus get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<GeocodeStatus> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}

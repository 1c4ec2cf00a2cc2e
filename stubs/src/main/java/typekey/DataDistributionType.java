// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class DataDistributionType extends TypeKeyImpl {
  public static final TypeListImpl<DataDistributionType> TYPE = new TypeListImpl<>(DataDistributionType.class);
  public static final DataDistributionType TC_APP_SPECIFIC = new DataDistributionType("app_specific", "Application specific");

  private DataDistributionType(String code, String name) {
    super(TYPE, code, name);
  }

  public static DataDistributionType get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<DataDistributionType> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}

// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class ContactTagType extends TypeKeyImpl {
  public static final TypeListImpl<ContactTagType> TYPE = new TypeListImpl<>(ContactTagType.class);
  public static final ContactTagType TC_CLIENT = new ContactTagType("client", "Client");
  public static final ContactTagType TC_VENDOR = new ContactTagType("vendor", "Vendor");
  // Retired code that older databases hold; the upgrade names it
  private static final ContactTagType CLAIMPARTY = new ContactTagType("claimparty", "Claim party", true);

  private ContactTagType(String code, String name) {
    super(TYPE, code, name);
  }

  private ContactTagType(String code, String name, boolean retired) {
    super(TYPE, code, name, -1, retired);
  }

  public static ContactTagType get(String code) {
    return TYPE.getByCode(code);
  }

  public static ContactTagType getTypeKey(String code) {
    return TYPE.getByCode(code);
  }

  public static List<ContactTagType> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}

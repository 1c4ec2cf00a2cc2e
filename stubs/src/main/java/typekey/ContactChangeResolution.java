// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class ContactChangeResolution extends TypeKeyImpl {
  public static final TypeListImpl<ContactChangeResolution> TYPE = new TypeListImpl<>(ContactChangeResolution.class);
  public static final ContactChangeResolution TC_APPROVED = new ContactChangeResolution("approved", "Approved");
  public static final ContactChangeResolution TC_REJECTED = new ContactChangeResolution("rejected", "Rejected");

  private ContactChangeResolution(String code, String name) {
    super(TYPE, code, name);
  }

  public static ContactChangeResolution get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<ContactChangeResolution> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}

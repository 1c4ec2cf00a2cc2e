// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class ContactRel extends TypeKeyImpl {
  public static final TypeListImpl<ContactRel> TYPE = new TypeListImpl<>(ContactRel.class);
  public static final ContactRel TC_EMPLOYER = new ContactRel("employer", "Employer");

  private ContactRel(String code, String name) {
    super(TYPE, code, name);
  }

  public static ContactRel get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<ContactRel> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}

// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class ContactBidiRel extends TypeKeyImpl {
  public static final TypeListImpl<ContactBidiRel> TYPE = new TypeListImpl<>(ContactBidiRel.class);
  public static final ContactBidiRel TC_EMPLOYER = new ContactBidiRel("employer", "Employer");
  public static final ContactBidiRel TC_EMPLOYEE = new ContactBidiRel("employee", "Employee");

  private ContactBidiRel(String code, String name) {
    super(TYPE, code, name);
  }

  public static ContactBidiRel get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<ContactBidiRel> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}

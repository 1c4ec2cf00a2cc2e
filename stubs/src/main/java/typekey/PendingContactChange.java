// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.entity.IEntityType;
import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;
import gw.lang.reflect.TypeSystem;

import java.util.List;

/** The subtype typelist of entity PendingContactChange: one code per subtype, named as the entity. */
public class PendingContactChange extends TypeKeyImpl {
  public static final TypeListImpl<PendingContactChange> TYPE = new TypeListImpl<>(PendingContactChange.class);
  public static final PendingContactChange TC_PENDINGCONTACTCREATE = new PendingContactChange("PendingContactCreate", "PendingContactCreate");
  public static final PendingContactChange TC_PENDINGCONTACTUPDATE = new PendingContactChange("PendingContactUpdate", "PendingContactUpdate");

  private PendingContactChange(String code, String name) {
    super(TYPE, code, name);
  }

  public static PendingContactChange get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<PendingContactChange> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }

  /** The entity type this code names. */
  public IEntityType getEntityType() {
    return (IEntityType) TypeSystem.getByFullName("entity." + getCode());
  }
}

// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class CustomHistoryType extends TypeKeyImpl {
  public static final TypeListImpl<CustomHistoryType> TYPE = new TypeListImpl<>(CustomHistoryType.class);
  public static final CustomHistoryType TC_CONTACTREMOVED = new CustomHistoryType("ContactRemoved", "Contact removed");
  public static final CustomHistoryType TC_DOCUMENTASSOCIATED = new CustomHistoryType("DocumentAssociated", "Document associated");
  public static final CustomHistoryType TC_DOCUMENTDISASSOCIATED = new CustomHistoryType("DocumentDisassociated", "Document disassociated");
  public static final CustomHistoryType TC_RELATEDCONTACTADDED = new CustomHistoryType("RelatedContactAdded", "Related contact added");
  public static final CustomHistoryType TC_RELATEDCONTACTREMOVED = new CustomHistoryType("RelatedContactRemoved", "Related contact removed");
  public static final CustomHistoryType TC_RELATEDCONTACTUPDATED = new CustomHistoryType("RelatedContactUpdated", "Related contact updated");
  public static final CustomHistoryType TC_SUBTYPECHANGED = new CustomHistoryType("SubtypeChanged", "Subtype changed");

  private CustomHistoryType(String code, String name) {
    super(TYPE, code, name);
  }

  public static CustomHistoryType get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<CustomHistoryType> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}

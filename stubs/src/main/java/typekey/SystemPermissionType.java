// Stand-in for the host platform's generated typelist of this name.
package typekey;

import com.elnovio._generated.security.SystemPermKeys;
import com.elnovio.pl.system.security.PermKey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.lang.reflect.Field;
import java.util.List;

public class SystemPermissionType extends TypeKeyImpl {
  public static final TypeListImpl<SystemPermissionType> TYPE = new TypeListImpl<>(SystemPermissionType.class);
  public static final SystemPermissionType TC_ABCREATE = new SystemPermissionType("abcreate", "Create contacts");
  public static final SystemPermissionType TC_ABDELETE = new SystemPermissionType("abdelete", "Delete contacts");
  public static final SystemPermissionType TC_ABDELETEPREF = new SystemPermissionType("abdeletepref", "Delete preferred vendors");
  public static final SystemPermissionType TC_ABEDIT = new SystemPermissionType("abedit", "Edit contacts");
  public static final SystemPermissionType TC_ABEDITPREF = new SystemPermissionType("abeditpref", "Edit preferred vendors");
  public static final SystemPermissionType TC_ABVIEW = new SystemPermissionType("abview", "View contacts");
  public static final SystemPermissionType TC_ABVIEWSEARCH = new SystemPermissionType("abviewsearch", "Search contacts");
  public static final SystemPermissionType TC_ANYTAGCREATE = new SystemPermissionType("anytagcreate", "Create contacts with any tag");
  public static final SystemPermissionType TC_ANYTAGDELETE = new SystemPermissionType("anytagdelete", "Delete contacts with any tag");
  public static final SystemPermissionType TC_ANYTAGEDIT = new SystemPermissionType("anytagedit", "Edit contacts with any tag");
  public static final SystemPermissionType TC_ANYTAGVIEW = new SystemPermissionType("anytagview", "View contacts with any tag");
  public static final SystemPermissionType TC_CHANGECONTACTSUBTYPE = new SystemPermissionType("changecontactsubtype", "Change contact subtype");
  public static final SystemPermissionType TC_DOCCREATE = new SystemPermissionType("doccreate", "Create documents");
  public static final SystemPermissionType TC_DOCDELETE = new SystemPermissionType("docdelete", "Delete documents");
  public static final SystemPermissionType TC_DOCEDIT = new SystemPermissionType("docedit", "Edit documents");
  public static final SystemPermissionType TC_DOCVIEW = new SystemPermissionType("docview", "View documents");
  public static final SystemPermissionType TC_DOCVIEWALL = new SystemPermissionType("docviewall", "View all documents");
  public static final SystemPermissionType TC_REVSUMVIEWLIST = new SystemPermissionType("revsumviewlist", "View the list of review summaries");

  // Every system permission is a code of the typelist, so that a role can hold it: the permission
  // keys name the rest, each shown by its code.
  static {
    for (Field key : SystemPermKeys.class.getFields()) {
      try {
        String code = ((PermKey) key.get(null)).getCode();
        if (get(code) == null) {
          new SystemPermissionType(code, code);
        }
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  private SystemPermissionType(String code, String name) {
    super(TYPE, code, name);
  }

  public static SystemPermissionType get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<SystemPermissionType> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}

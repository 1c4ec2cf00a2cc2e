// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class DocumentSecurityType extends TypeKeyImpl {
  public static final TypeListImpl<DocumentSecurityType> TYPE = new TypeListImpl<>(DocumentSecurityType.class);
  public static final DocumentSecurityType TC_UNRESTRICTED = new DocumentSecurityType("unrestricted", "Unrestricted");
  public static final DocumentSecurityType TC_SENSITIVE = new DocumentSecurityType("sensitive", "Sensitive");

  private DocumentSecurityType(String code, String name) {
    super(TYPE, code, name);
  }

  public static DocumentSecurityType get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<DocumentSecurityType> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}

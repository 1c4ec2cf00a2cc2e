// Stand-in for the host platform's type of this name.
package gw.document;

import com.elnovio._generated.security.SystemPermKeys;

import entity.User;

import java.util.LinkedHashSet;
import java.util.Set;

import typekey.DocumentSecurityType;

/** Document helpers shared by applications. */
public class DocumentsUtilBase {
  /**
   * The security types whose documents the current user may see: every type with "docviewall",
   * the unrestricted type with "docview", none otherwise.
   */
  public static Set<DocumentSecurityType> getPermittedDocumentSecurityTypes() {
    User user = User.util.getCurrentUser();
    Set<DocumentSecurityType> types = new LinkedHashSet<>();
    for (DocumentSecurityType type : DocumentSecurityType.getTypeKeys(false)) {
      if (SystemPermKeys.DOCVIEWALL.hasPermission(user, null)
          || type == DocumentSecurityType.TC_UNRESTRICTED && SystemPermKeys.DOCVIEW.hasPermission(user, null)) {
        types.add(type);
      }
    }
    return types;
  }
}

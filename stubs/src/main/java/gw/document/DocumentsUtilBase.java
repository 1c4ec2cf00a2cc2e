// Stand-in for the host platform's type of this name.
package gw.document;

import java.util.LinkedHashSet;
import java.util.Set;

import typekey.DocumentSecurityType;

/** Document helpers shared by applications. */
public class DocumentsUtilBase {
  /** The security types whose documents may be shown: every type not retired. */
  public static Set<DocumentSecurityType> getPermittedDocumentSecurityTypes() {
    return new LinkedHashSet<>(DocumentSecurityType.getTypeKeys(false));
  }
}

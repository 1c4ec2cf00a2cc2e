package gw.entity;

/**
 * Returns true if the current user has create permission for at least one contact tag type.
 */
public class ContactTagTypeEnhancement {
  private static typekey.ContactTagType ENHANCED$TYPE;
  static {
    manifold.internal.runtime.Bootstrap.init();
  }
  /**
   * Stops at the first type the user may create. Returns false when no type keys exist or none is
   * permitted.
   */
  public static boolean userHasCreatePermissionForAtLeastOneContactTagType() {
    // Null-safe iteration over all contact tag types
    java.util.Iterator iterator = gw.internal.gosu.ir.transform.statement.ForEachStatementTransformer.makeIterator(typekey.ContactTagType.getTypeKeys(false), true);
    if(iterator != null) {
      while(iterator.hasNext()) {
        typekey.ContactTagType tagType = (typekey.ContactTagType) iterator.next();
        if(perm.ABContact.create(tagType)) {
          return true;
        }
      }
    }
    return false;
  }
}

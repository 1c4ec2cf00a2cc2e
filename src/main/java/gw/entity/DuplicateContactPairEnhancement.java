/*
 * Retires a duplicate-contact pair by deleting every stored pair that links the same two contacts,
 * in either order. retire reads both contacts and calls retireFoundDuplicateContactPairs once per
 * direction. That method queries the matching pairs and hands each one to ContactPairRetirer,
 * which removes it inside the bundle of the pair being retired.
 */
package gw.entity;

public class DuplicateContactPairEnhancement {
  private static entity.DuplicateContactPair ENHANCED$TYPE;
  static {
    manifold.internal.runtime.Bootstrap.init();
  }
  public static void retire(entity.DuplicateContactPair enhancedType) {
    // Both reads tolerate a null pair, but the explicit check that follows still throws
    // NullPointerException for it.
    entity.ABContact contact = (enhancedType == null ? null : enhancedType.getContact());
    entity.ABContact duplicateContact = (enhancedType == null ? null : enhancedType.getDuplicateContact());
    if(enhancedType == null) 
    {
      throw new NullPointerException();
    }
    // Retire pairs recorded in either direction
    retireFoundDuplicateContactPairs(enhancedType, contact, duplicateContact);
    retireFoundDuplicateContactPairs(enhancedType, duplicateContact, contact);
  }
  static void retireFoundDuplicateContactPairs(entity.DuplicateContactPair enhancedType, entity.ABContact contact, entity.ABContact duplicateContact) {
    gw.api.database.Query query = gw.api.database.GWQueryCoreEnhancement.make(new gw.lang.reflect.LazyTypeResolver(() -> _Proxy.Outer.duplicatePairType()), gw.lang.reflect.TypeSystem.getByFullName("entity.DuplicateContactPair", "_default_"));
    if(query == null) 
    {
      throw new NullPointerException();
    }
    // Both conditions must match, so one call finds only pairs whose Contact is the first argument
    // and whose DuplicateContact is the second; the caller swaps the two arguments for the reverse
    // direction.
    gw.api.database.GWISimpleQueryBuilderCoreEnhancement.compare(query, "Contact", gw.api.database.Relop.Equals, contact);
    gw.api.database.GWISimpleQueryBuilderCoreEnhancement.compare(query, "DuplicateContact", gw.api.database.Relop.Equals, duplicateContact);
    gw.api.database.IQueryBeanResult duplicatePairs = query.select();
    gw.lang.function.Procedure1 fn = new ContactPairRetirer(enhancedType);
    if(duplicatePairs == null) 
    {
      throw new NullPointerException();
    }
    else {
      gw.lang.enhancements
          .CoreIterableEnhancement
          .each(
          duplicatePairs,
          fn
      );
    }
  }
  public static class ContactPairRetirer extends gw.lang.function.Procedure1 {
    static {
      manifold.internal.runtime.Bootstrap.init();
    }
    private final entity.DuplicateContactPair $SyntheticOuter;
    public ContactPairRetirer(entity.DuplicateContactPair __outer) { 
      this.$SyntheticOuter = __outer;
    }
    @java.lang.Override
    public final void invoke(java.lang.Object arg1)  {
      entity.DuplicateContactPair dp = (entity.DuplicateContactPair)arg1;
      entity.DuplicateContactPair $Obj = $SyntheticOuter;
      gw.pl.persistence.core.Bundle bundle = ($Obj == null ? null : $Obj.getBundle());
      // The copy returned by add is the instance tied to the retiring pair's bundle, so the
      // removal is recorded in that bundle and not on the query result. A pair with no bundle
      // fails here with NullPointerException.
      entity.DuplicateContactPair dpCopy = bundle.add(dp);
      dpCopy.remove();
    }
  }
  private static class _Proxy {
    private static class Outer {
      private static gw.lang.reflect.IType duplicatePairType() {
        return gw.lang.reflect.TypeSystem.getByFullName("entity.DuplicateContactPair", "_default_");
      }
    }
  }
}

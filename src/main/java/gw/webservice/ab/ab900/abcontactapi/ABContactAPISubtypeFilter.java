/*
 * Keeps a set of ABContact subtype typekeys for a contact search and exposes it through
 * ABContactSubtypeFilter. The list constructor feeds each element through SubtypeAdder into
 * addSubtype. Duplicates collapse in the set, so a list holding one subtype twice and another once
 * yields two subtypes.
 */
package gw.webservice.ab.ab900.abcontactapi;

import gw.api.webservice.addressbook.contactapi.ABContactSubtypeFilter;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import manifold.internal.runtime.Bootstrap;

import typekey.ABContact;

public final class ABContactAPISubtypeFilter implements ABContactSubtypeFilter, IGosuClassObject {
  /**
   * Being a HashSet, it keeps no order, so getSubtypes may return the subtypes in any order.
   */
  Set<ABContact> _subtypes = new HashSet<>();

  static {
    Bootstrap.init();
  }

  /**
   * Non-static so that invoke can call addSubtype on the enclosing filter.
   */
  public final class SubtypeAdder extends Procedure1 {
    @Override
    public final void invoke(Object subtype) {
      addSubtype((ABContact) subtype);
    }
  }

  public ABContactAPISubtypeFilter() {
    this(new ArrayList<ABContact>());
  }

  public ABContactAPISubtypeFilter(List<ABContact> subtypeList) {
    CoreIterableEnhancement.each(subtypeList, new SubtypeAdder());
  }

  @Override
  public ABContact[] getSubtypes() {
    // The element type is resolved lazily by name so that the returned array is typed as
    // ABContact[].
    return (ABContact[]) CoreIterableEnhancement.toTypedArray(this._subtypes,
        new LazyTypeResolver(() -> TypeSystem.getByFullName("typekey.ABContact", "_default_")));
  }

  public void setSubtypes(ABContact[] subtypeArray) {
    // Replaces the whole set, dropping any subtypes added before.
    this._subtypes = CoreArrayEnhancement.toSet(subtypeArray,
        new LazyTypeResolver(() -> TypeSystem.getByFullName("typekey.ABContact", "_default_")));
  }

  @Override
  public void addSubtype(ABContact subtype) {
    this._subtypes.add(subtype);
  }

  @Override
  public void removeSubtype(ABContact subtype) {
    // Removing a subtype that is not present leaves the set unchanged.
    if (this._subtypes.contains(subtype)) {
      this._subtypes.remove(subtype);
    }
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}

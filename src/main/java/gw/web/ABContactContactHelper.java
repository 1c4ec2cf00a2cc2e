/*
 * Collects the changed relationship records on both sides of an ABContact and replaces each one
 * with a fresh copy in the contact's bundle. The constructor takes a single snapshot of the
 * changed elements of the SourceRelatedContacts and TargetRelatedContacts arrays and stores their
 * union in _changedElements. checkForChangedElements then walks that snapshot, so changes made
 * after construction are not picked up.
 */
package gw.web;

import entity.ABContact;
import entity.ABContactContact;

import gw.entity.GWKeyableBeanCoreEnhancement;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;

import java.util.Collection;

import manifold.internal.runtime.Bootstrap;

public class ABContactContactHelper implements IGosuClassObject {

  Collection<ABContactContact> _changedElements;
  ABContact _contact;

  static {
    // Runs the Manifold bootstrap when the class loads, before any constructor or method uses Gosu
    // enhancements or the type system.
    Bootstrap.init();
  }

  public ABContactContactHelper(ABContact contact) {
    _contact = contact;
    Collection<ABContactContact> source = GWKeyableBeanCoreEnhancement.getChangedArrayElements(_contact,
        new LazyTypeResolver(this::sourceChangeType),
        new PropertyReference(TypeSystem.getByFullName("entity.ABContact", "_default_"), "SourceRelatedContacts"));
    Collection<ABContactContact> target = GWKeyableBeanCoreEnhancement.getChangedArrayElements(_contact,
        new LazyTypeResolver(this::targetChangeType),
        new PropertyReference(TypeSystem.getByFullName("entity.ABContact", "_default_"), "TargetRelatedContacts"));
    // Merging both change sets into one union means a relationship found in both lists is handled
    // once.
    _changedElements = CoreIterableEnhancement.union(source, new LazyTypeResolver(this::unionChangeType), target);
  }

  /*
   * For every changed relationship on either side of the contact, a copy of the
   * relationship is added to the contact's bundle and the original is deleted,
   * so that earlier changes to that relationship are retired.
   */
  public void checkForChangedElements() {
    if (_changedElements == null) {
      return;
    }
    for (ABContactContact rel : _changedElements) {
      Bundle bundle = _contact == null ? null : _contact.getBundle();
      ABContactContact elemToAdd = new ABContactContact(bundle);
      elemToAdd.setRel(rel == null ? null : rel.getRel());
      elemToAdd.setSrcABContact(rel == null ? null : rel.getSrcABContact());
      elemToAdd.setRelABContact(rel == null ? null : rel.getRelABContact());
      rel.setRel(null);
      bundle.delete(rel);
    }
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  /**
   * All three resolvers return the ABContactContact entity type, which is supplied lazily as the
   * element type for the enhancement calls.
   */
  private IType unionChangeType() {
    return TypeSystem.getByFullName("entity.ABContactContact", "_default_");
  }

  private IType targetChangeType() {
    return TypeSystem.getByFullName("entity.ABContactContact", "_default_");
  }

  private IType sourceChangeType() {
    return TypeSystem.getByFullName("entity.ABContactContact", "_default_");
  }
}

/*
 * Keeps a set of contact tag typekeys and a match-all flag for a contact search, and exposes them
 * through ABContactTagMatcher. The list constructor adds each tag through TagAdder and addTag.
 * Duplicates collapse in the set, and the flag starts false whatever tags are given.
 */
package gw.webservice.ab.ab900.abcontactapi;

import gw.api.webservice.addressbook.contactapi.ABContactTagMatcher;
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

import typekey.ContactTagType;

public final class ABContactAPITagMatcher implements ABContactTagMatcher, IGosuClassObject {
  /**
   * Being a HashSet, it keeps no order, so getTags may list tags in any order, and a tag added
   * twice is kept once.
   */
  Set<ContactTagType> _tags = new HashSet<>();
  /**
   * Starts false, and neither constructor sets it; only setMatchAllTags changes it.
   */
  boolean _matchAll = false;

  static {
    Bootstrap.init();
  }

  /**
   * Non-static so that invoke can reach addTag on the enclosing matcher.
   */
  public final class TagAdder extends Procedure1 {
    @Override
    public final void invoke(Object tag) {
      addTag((ContactTagType) tag);
    }
  }

  public ABContactAPITagMatcher() {
    this(new ArrayList<ContactTagType>());
  }

  public ABContactAPITagMatcher(List<ContactTagType> tagList) {
    CoreIterableEnhancement.each(tagList, new TagAdder());
  }

  @Override
  public ContactTagType[] getTags() {
    // ContactTagType is resolved lazily by name so that the returned array is typed
    // ContactTagType[].
    return (ContactTagType[]) CoreIterableEnhancement.toTypedArray(this._tags,
        new LazyTypeResolver(() -> TypeSystem.getByFullName("typekey.ContactTagType", "_default_")));
  }

  public void setTags(ContactTagType[] tagArray) {
    // Replaces the whole tag set and leaves the match-all flag as it was.
    this._tags = CoreArrayEnhancement.toSet(tagArray,
        new LazyTypeResolver(() -> TypeSystem.getByFullName("typekey.ContactTagType", "_default_")));
  }

  @Override
  public boolean isMatchAllTags() {
    return this._matchAll;
  }

  @Override
  public void setMatchAllTags(boolean matchAll) {
    this._matchAll = matchAll;
  }

  @Override
  public void addTag(ContactTagType tag) {
    this._tags.add(tag);
  }

  @Override
  public void removeTag(ContactTagType tag) {
    // Removing a tag that is not present leaves the set unchanged.
    if (this._tags.contains(tag)) {
      this._tags.remove(tag);
    }
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}

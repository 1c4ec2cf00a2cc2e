package gw.web.contacts.merge;

import entity.ABContact;
import entity.ABContactContact;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.ArrayList;
import java.util.Collection;

import manifold.internal.runtime.Bootstrap;

/**
 * This class is used solely to support the Merge Contact Workflows that deal with
 * retaining related contacts to all duplicates from the retired contact.
 */
@gw.lang.Deprecated(value = "Since 8.0.0.  Please use the gw.web.merge package.", version = "")
public class MergeContactsLinkedContactsHolder implements IGosuClassObject {

  RelatedContactData[] _keptContactRelatedContacts;
  RelatedContactData[] _retiredContactRelatedContacts;

  static {
    Bootstrap.init();
  }

  /**
   * Java cannot create an array of a generic Collection type directly, so a raw array is created
   * and the unchecked warning is suppressed.
   */
  @SuppressWarnings("unchecked")
  public MergeContactsLinkedContactsHolder(ABContact contact, ABContact retiredContact) {
    /*
     * Set up a collection to hold up all of the related contact relationships for 
     * the kept contact, and include anything that is in the AB already
     */
    Collection<RelatedContactData>[] keptRelateds = new Collection[] {new ArrayList<RelatedContactData>()};
    // Each list sits in a one-element array that the block shares, and the block adds to element
    // 0.
    ABContactContact[] contactRels = contact.getAllContactContacts();
    // Every relationship of the kept contact starts as included (true).
    CoreArrayEnhancement.each(contactRels, new KeptContactBlock(keptRelateds));
    /*
     * Set up a collection to hold up all of the related contact relationships for 
     * the retiring contact, and include anything that is in the AB already
     */
    Collection<RelatedContactData>[] retiredRelateds = new Collection[] {new ArrayList<RelatedContactData>()};
    contactRels = retiredContact.getAllContactContacts();
    // Every relationship of the retired contact starts as excluded (false); setIncluded can change
    // this later.
    CoreArrayEnhancement.each(contactRels, new RetiredContactBlock(retiredRelateds));
    /*
     * Copy the collected relationships of both contacts into arrays.
     */
    _keptContactRelatedContacts = keptRelateds[0].toArray(new RelatedContactData[CoreIterableEnhancement.getCount(keptRelateds[0],
        new SimpleTypeLazyTypeResolver("gw.web.contacts.merge.MergeContactsLinkedContactsHolder.RelatedContactData", "_default_"))]);
    // The array is sized to the exact count, so toArray fills it in place; for example, three
    // relationships give a length-3 array.
    _retiredContactRelatedContacts = retiredRelateds[0].toArray(new RelatedContactData[CoreIterableEnhancement.getCount(retiredRelateds[0],
        new SimpleTypeLazyTypeResolver("gw.web.contacts.merge.MergeContactsLinkedContactsHolder.RelatedContactData", "_default_"))]);
  }

  /**
   * A non-static inner class, so each block also holds a reference to its enclosing holder.
   */
  public class KeptContactBlock extends Procedure1 {
    private final Collection<RelatedContactData>[] keptRelateds;

    public KeptContactBlock(Collection<RelatedContactData>[] relateds) {
      keptRelateds = relateds;
    }

    @Override
    public final void invoke(Object element) {
      // Each element is cast to ABContactContact; any other element type throws
      // ClassCastException.
      ABContactContact cc = (ABContactContact) element;
      keptRelateds[0].add(new RelatedContactData(cc, true));
    }
  }

  public class RetiredContactBlock extends Procedure1 {
    private final Collection<RelatedContactData>[] retiredRelateds;

    public RetiredContactBlock(Collection<RelatedContactData>[] relateds) {
      retiredRelateds = relateds;
    }

    @Override
    public final void invoke(Object element) {
      ABContactContact cc = (ABContactContact) element;
      retiredRelateds[0].add(new RelatedContactData(cc, false));
    }
  }

  public RelatedContactData[] getKeptContactRelatedContacts() {
    return _keptContactRelatedContacts;
  }

  /**
   * Replaces the array reference as given, without copying.
   */
  public void setKeptContactRelatedContacts(RelatedContactData[] contacts) {
    _keptContactRelatedContacts = contacts;
  }

  public RelatedContactData[] getRetiredContactRelatedContacts() {
    return _retiredContactRelatedContacts;
  }

  public void setRetiredContactRelatedContacts(RelatedContactData[] contacts) {
    _retiredContactRelatedContacts = contacts;
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  /**
   * Pairs one relationship with a flag saying whether it takes part in the merge.
   */
  public static class RelatedContactData implements IGosuClassObject {
    /*
     * Indicate whether or not this Related Contact is included in the merged
     * process.
     */
    boolean _included;
    ABContactContact _contactContact;

    static {
      Bootstrap.init();
    }

    public RelatedContactData(ABContactContact relatedContact, boolean isIncluded) {
      _contactContact = relatedContact;
      _included = isIncluded;
    }

    public boolean isIncluded() {
      return _included;
    }

    public void setIncluded(boolean included) {
      _included = included;
    }

    public ABContactContact getContactContact() {
      return _contactContact;
    }

    public void setContactContact(ABContactContact contact) {
      _contactContact = contact;
    }

    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }

}

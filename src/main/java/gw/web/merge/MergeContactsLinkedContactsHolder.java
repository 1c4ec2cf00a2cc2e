/*
 * Snapshots the contact-to-contact links of a kept and a retired contact into two
 * RelatedContactData arrays. The constructor walks each contact's getAllContactContacts array with
 * CoreArrayEnhancement.each, passing a block that appends one entry per link. Kept links start
 * included and retired links start excluded. Each block writes into a one-element array of
 * collections shared with the constructor, and the constructor then copies those collections into
 * the arrays. Afterwards the arrays, and each entry's included flag, can be replaced through
 * setters.
 */
package gw.web.merge;

import entity.ABContact;
import entity.ABContactContact;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.ArrayList;
import java.util.Collection;

import manifold.internal.runtime.Bootstrap;

/**
 * Container class for retaining of linked contacts information on contacts.
 */
public class MergeContactsLinkedContactsHolder implements IGosuClassObject
{
  RelatedContactData[] _keptContactRelatedContacts;
  RelatedContactData[] _retiredContactRelatedContacts;

  static {
    Bootstrap.init();
  }

  public MergeContactsLinkedContactsHolder(ABContact keptContact, ABContact retiredContact)
  {
    // The list sits in a one-element array so the block object can add to the same collection that
    // the constructor reads afterwards.
    Collection<RelatedContactData> keptRelateds[] = new Collection[]{new ArrayList<RelatedContactData>()};
    // A null kept contact, or one whose getAllContactContacts returns null, ends in a
    // NullPointerException before any field is set.
    ABContactContact[] keptContactContactRelatedContacts = keptContact == null ? null : keptContact.getAllContactContacts();
    if (keptContactContactRelatedContacts == null) {
      throw new NullPointerException();
    }
    // Runs KeptContactBlock once per link, so a contact with two links yields two entries, both
    // marked included.
    CoreArrayEnhancement.each(keptContactContactRelatedContacts, new KeptContactBlock(keptRelateds));

    Collection<RelatedContactData> retiredRelateds[] = new Collection[]{new ArrayList<RelatedContactData>()};
    // The retired side follows the same null rule as the kept side.
    ABContactContact[] retiredContactRelatedContacts = retiredContact == null ? null : retiredContact.getAllContactContacts();
    if (retiredContactRelatedContacts == null) {
      throw new NullPointerException();
    }
    // Entries for retired links are created with included set to false.
    CoreArrayEnhancement.each(retiredContactRelatedContacts, new RetiredContactBlock(retiredRelateds));

    // The arrays are sized to the collected count, so a contact with no links yields an empty
    // array, not null.
    _keptContactRelatedContacts = keptRelateds[0].toArray(new RelatedContactData[keptRelateds[0].size()]);
    _retiredContactRelatedContacts = retiredRelateds[0].toArray(new RelatedContactData[retiredRelateds[0].size()]);

  }

  public RelatedContactData[] getKeptContactRelatedContacts()
  {
    return _keptContactRelatedContacts;
  }

  public void setKeptContactRelatedContacts(RelatedContactData[] keptContactRelatedContacts)
  {
    _keptContactRelatedContacts = keptContactRelatedContacts;
  }

  public RelatedContactData[] getRetiredContactRelatedContacts()
  {
    return _retiredContactRelatedContacts;
  }

  public void setRetiredContactRelatedContacts(RelatedContactData[] retiredContactRelatedContacts)
  {
    _retiredContactRelatedContacts = retiredContactRelatedContacts;
  }

  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this);
  }

  /**
   * Pairs one link with an included flag; the flag starts true for kept links and false for
   * retired ones and can be changed with setIncluded.
   */
  public static class RelatedContactData implements IGosuClassObject
  {
    boolean _included; ABContactContact _contactContact;

    static {
      Bootstrap.init();
    }

    public RelatedContactData(ABContactContact relatedContact, boolean isIncluded)
    {
      _contactContact = relatedContact;
      _included = isIncluded;
    }

    public boolean isIncluded()
    {
      return _included;
    }

    public void setIncluded(boolean included)
    {
      _included = included;
    }

    public ABContactContact getContactContact()
    {
      return _contactContact;
    }

    public void setContactContact(ABContactContact contactContact)
    {
      _contactContact = contactContact;
    }

    public IType getIntrinsicType()
    {
      return GosuRuntimeMethods.getType(this);
    }

  }

  /**
   * A non-static inner class, so creating it needs an enclosing holder; invoke casts each element
   * to ABContactContact and adds an included entry.
   */
  public class KeptContactBlock extends Procedure1 {
    private final Collection<RelatedContactData>[] keptRelateds;

    static {
      Bootstrap.init();
    }

    public KeptContactBlock(Collection<RelatedContactData>[] relateds){
      keptRelateds = relateds;
    }

    @Override
    public final void invoke(Object o) {
      ABContactContact cc = (ABContactContact) o;
      keptRelateds[0].add(new RelatedContactData(cc, true));
    }
  }

  /**
   * Works like KeptContactBlock but adds entries with included false; an element that is not an
   * ABContactContact fails the cast with ClassCastException.
   */
  public class RetiredContactBlock extends Procedure1 {
    private final Collection<RelatedContactData>[] retiredRelateds;

    static {
      Bootstrap.init();
    }

    public RetiredContactBlock(Collection<RelatedContactData>[] relateds){
      retiredRelateds = relateds;
    }

    @Override
    public final void invoke(Object o) {
      ABContactContact cc = (ABContactContact) o;
      retiredRelateds[0].add(new RelatedContactData(cc, false));
    }
  }
}

/*
 * Purges a contact and the contacts retired into it by merges, but only after checks that the
 * purge is allowed. purgeImmediately runs those checks before opening a transaction. Inside one
 * system transaction it then records a purge event, calls prepareForPurge (which does nothing
 * here), drops the retired contact of each kept merge pair, and finally drops the contact itself.
 * Each drop hands a root to the domain graph support, which purges that root's graph instance.
 */
package com.elnovio.ab.domain.contact.impl;

import com.google.common.collect.Lists;
import com.elnovio.ab.domain.contact.ABContactPurgeInternal;
import com.elnovio.commons.util.Relop;
import com.elnovio.pl.domain.extract.impl.RootInfoImpl;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.database.Restriction;
import com.elnovio.pl.system.database.impl.QueryImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.ServerDependencies;
import com.elnovio.pl.system.exception.TransactionException;
import com.elnovio.pl.system.transaction.SystemServiceTransaction;

import entity.ABContact;
import entity.DuplicateContactPair;
import entity.Extractable;
import entity.MergedContactPair;
import entity.RootInfo;

import gw.api.database.IQueryBeanResult;
import gw.api.locale.DisplayKey;
import gw.pl.persistence.core.Bundle;
import gw.pl.util.GWRunnable;

import java.util.Collection;

public class ABContactPurgeInternalImpl extends RootInfoImpl implements ABContactPurgeInternal {

  public ABContactPurgeInternalImpl(RootInfo owner) {
    super(owner);
  }

  @Override
  public Extractable getRoot() {
    // The owner is cast to ABContact, so this implementation assumes its owner is a contact.
    return (ABContact) super.getOwner();
  }

  @Override
  public void purgeImmediately() throws TransactionException {
    // Every check throws IllegalStateException before the transaction starts, so a refused purge
    // records no event and drops nothing.
    prevalidateBeforePurge();
    ServerDependencies.getTransactionManager().execute(new SystemServiceTransaction(new GWRunnable() {
      public void run() {
        PLDependencies.getDomainGraphSupport().addAdditionalPurgedEvent(getOwner(), "PersonalDataPurge");
        prepareForPurge(ServerDependencies.getTransactionManager().getSession().getBundle());
        // The retired contacts are dropped before the owner, within the same transaction as the
        // owner's drop.
        purgeReplacedContacts();
        drop(getOwner());
      }
    }));
  }

  /**
   * Drops the contacts that were retired by merges into this contact.
   */
  private void purgeReplacedContacts() {
    final Collection<ABContact> replacedContacts = getReplacedContacts();
    if (!replacedContacts.isEmpty()) {
      for (ABContact contact : replacedContacts) {
        drop(contact);
      }
    }
  }

  private void prepareForPurge(Bundle bundle) {
  }

  private void prevalidateBeforePurge() throws IllegalStateException {
    // The checks run in this order: the DoNotDestroy flag, then any duplicate pair that references
    // the contact, then whether the contact has been replaced. The first check that fails throws,
    // and the later ones are not run.
    if (((ABContact) getOwner()).isDoNotDestroy()) {
      throw new IllegalStateException(DisplayKey.get("Java.Purge.CannotPurge.DoNotDestroyABContact", getOwner().getPublicID()));
    }
    validateContactDoesNotHaveDuplicateContactPairsBeforePurge();
    validateContactNotReplacedContact();
  }


  private void validateContactDoesNotHaveDuplicateContactPairsBeforePurge() {
    IQueryBeanResult<DuplicateContactPair> duplicateContactPairs = findAllDuplicateContactPairsReferencingContact();
    if (!duplicateContactPairs.isEmpty()) {
      throw new IllegalStateException(DisplayKey.get("Java.ABContact.Purge.DuplicateContactPairPurgeException"));
    }
  }

  private IQueryBeanResult<DuplicateContactPair> findAllDuplicateContactPairsReferencingContact() {
    ABContact thisContact = (ABContact) getOwner();
    Query<DuplicateContactPair> query = new QueryImpl(DuplicateContactPair.TYPE.get());
    Restriction restriction = query.getPrimaryTableObject().getRestriction();
    // These two OR restrictions match a pair where this contact is on either side, as the contact
    // or as the duplicate, so either role blocks the purge.
    restriction.createOrRestriction().compare(DuplicateContactPair.CONTACT_PROP.get(), Relop.EQ_RELOP, thisContact, true);
    restriction.createOrRestriction().compare(DuplicateContactPair.DUPLICATECONTACT_PROP.get(), Relop.EQ_RELOP, thisContact, true);
    return query.getProcessor();
  }

  private Collection<ABContact> getReplacedContacts() {
    ABContact contact = (ABContact) getOwner();
    final Collection<ABContact> result = Lists.newArrayList();
    // A null or empty array of kept merge pairs gives an empty list, and purgeReplacedContacts
    // then drops nothing.
    if (contact.getKeptMergedContactPairs() != null && contact.getKeptMergedContactPairs().length > 0) {
      for (MergedContactPair pair : contact.getKeptMergedContactPairs()) {
        result.add(pair.getRetiredContact());
      }
    }
    return result;
  }

  private void validateContactNotReplacedContact() {
    ABContact replacementContact = ((ABContact) getOwner()).getReplacementContact();
    // A contact that has a replacement contact may not be purged; the error message carries the
    // replacement's link ID.
    if (replacementContact != null) {
      throw new IllegalStateException(DisplayKey.get("Java.ABContact.Exception.CannotPurgeReplacedContact", replacementContact.getLinkID()));
    }
  }

  private void drop(final RootInfo root) {
    PLDependencies.getDomainGraphSupport().purgeDomainGraphInstance(root);
  }

}

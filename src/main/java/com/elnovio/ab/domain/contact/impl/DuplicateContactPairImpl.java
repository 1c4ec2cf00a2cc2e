/*
 * Decides which contact of a duplicate pair is kept and which is retired by comparing the two
 * contacts' keys: the smaller key is kept and the larger key is retired. For example, with contact
 * key 5 and duplicate key 9, the comparison gives a positive result, so the contact is kept and
 * the duplicate is retired. If the two keys are equal, both methods return the contact.
 */
package com.elnovio.ab.domain.contact.impl;

import com.elnovio.ab.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;

import entity.ABContact;

import gw.ab.contact.entity.DuplicateContactPair;
import gw.pl.persistence.core.Key;

public class DuplicateContactPairImpl extends AbstractVersionableBeanProxy implements DuplicateContactPair {
  public DuplicateContactPairImpl(entity.DuplicateContactPair owner) {
    super(owner);
  }

  @Override
  protected entity.DuplicateContactPair getOwner() {
    return (entity.DuplicateContactPair) super.getOwner();
  }

  @Override
  public ABContact getKeptContact() {
    return getDuplicateContactID().compareTo(getContactID()) < 0 ? getDuplicateContact() : getContact();
  }

  @Override
  public ABContact getRetiredContact() {
    return getDuplicateContactID().compareTo(getContactID()) > 0 ? getDuplicateContact() : getContact();
  }

  private ABContact getContact() {
    return getOwner().getContact();
  }

  private ABContact getDuplicateContact() {
    return getOwner().getDuplicateContact();
  }

  private Key getContactID() {
    return InternalMethods.asDuplicateContactPairInternal(getOwner()).getContactID();
  }

  private Key getDuplicateContactID() {
    return InternalMethods.asDuplicateContactPairInternal(getOwner()).getDuplicateContactID();
  }
}

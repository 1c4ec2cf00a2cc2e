/*
 * Adds address-book behaviour to addresses: a full display name, a primary-address test, a lookup
 * of the address that replaced a retired one, address-based history entries, and link-ID handling.
 * All link and external-ID accessors forward to an ABLinkableImpl delegate built around the same
 * owner. A missing link ID is filled in both before insert and whenever the public ID is set, so
 * an address gets one along either path.
 */
package com.elnovio.ab.domain.contact.impl;

import com.elnovio.ab.domain.addressbook.impl.ABLinkableImpl;
import com.elnovio.ab.domain.addressbook.impl.ABLinkableInternal;
import com.elnovio.pl.domain.contact.impl.AddressImpl;

import entity.ABContact;
import entity.ABContactAddress;
import entity.Address;
import entity.ContactAddressHistory;
import entity.History;

import gw.ab.history.entity.HistoryEventContainer;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.web.contact.PendingContactChangeUtil;

import typekey.CustomHistoryType;

public class AddressCoreExtMethodsImpl extends AddressImpl implements AddressCoreExtMethods, HistoryEventContainer, ABLinkableInternal {

  private final ABLinkableImpl _abLinkableDelegate;

  public AddressCoreExtMethodsImpl(Address owner) {
    super(owner);
    _abLinkableDelegate = new ABLinkableImpl(owner);
  }


  @Override
  protected Address getOwner() {
    return super.getOwner();
  }

  @Override
  public String getFullDisplayName() {
    return getDisplayName("Full");
  }

  @Override
  public boolean isPrimary() {
    // This is true only when the address has a contact and equals that contact's primary address;
    // an address with no contact is never primary.
    return getABContact() != null &&
        getOwner().equals( getABContact().getPrimaryAddress());
  }

  @Override
  public Address getReplacingAddress() {
    // A non-retired address returns null without running a query.
    if (!getOwner().isRetired()) {
      return null;
    }
    Query<Address> q = Queries.createQuery(Address.TYPE.get());
    q.compare(Address.LINKID_PROP.get(), Relop.Equals, getReplacingAddressLinkID());
    // Retired addresses are included in the search by the stored replacing link ID, and the query
    // expects at most one matching address.
    return q.withFindRetired(true).select().getAtMostOneRow();
  }
  /**
   * Adds an address based history entry to the list of histories.
   *
   * @param type        The type of history generated.
   * @param description a human-readable description of the event.
   */
  @Override
  public History addHistory(CustomHistoryType type, String description) {
    // At least one of a contact or a contact-address join must be present; otherwise this throws
    // IllegalStateException and creates no history.
    if (getABContact() == null && getABContactAddress()==null) {
      throw new IllegalStateException("Addresses generating ContactHistories must have associated contacts.");
    }
    ContactAddressHistory history = new ContactAddressHistory(getBundle());
    history.populateBaseFields(getOwner(), type, description);
    // When the contact has an external update user and no pending contact change is in progress,
    // the history's user is cleared.
    if (getOwner().getABContact() != null && getOwner().getABContact().getExternalUpdateUser() != null && !PendingContactChangeUtil.inPendingContactChange()) {
      history.setUser(null);
    }
    return history;
  }


  @Override
  public void beforeInsert() {
    super.beforeInsert();
    setLinkIDIfNotSet();
  }

  @Override
  public void resetLinkID() {
    _abLinkableDelegate.resetLinkID();
  }

  @Override
  public void setPublicID(String id) {
    super.setPublicID(id);
    // The superclass stores the public ID first; only after that is a missing link ID filled in.
    setLinkIDIfNotSet();
  }

  private String getReplacingAddressLinkID() {
    return getOwner().getReplacingAddressLinkID();
  }

  private ABContact getABContact() {
    return getOwner().getABContact();
  }

  private ABContactAddress getABContactAddress() {
    return getOwner().getABContactAddress();
  }


  @Override
  public void setLinkIDIfNotSet() {
    _abLinkableDelegate.setLinkIDIfNotSet();
  }

  @Override
  public String getExternal_PublicID() {
    return _abLinkableDelegate.getExternal_PublicID();
  }

  @Override
  public void setExternal_PublicID(String value) {
    _abLinkableDelegate.setExternal_PublicID(value);
  }

  @Override
  public String getExternal_UniqueID() {
    return _abLinkableDelegate.getExternal_UniqueID();
  }

  @Override
  public void setExternal_UniqueID(String value) {
    _abLinkableDelegate.setExternal_UniqueID(value);
  }

  @Override
  public void setLinkID(String value) {
    _abLinkableDelegate.setLinkID(value);
  }
}

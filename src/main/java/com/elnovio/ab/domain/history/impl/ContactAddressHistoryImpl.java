/*
 * Records history for an address change. Both populateBaseFields overloads store the address on
 * the owning history, find the address's contact, and pass that contact to ContactHistoryImpl.
 * That class then fills the contact and base history fields.
 */
package com.elnovio.ab.domain.history.impl;

import entity.ABContact;
import entity.Address;
import entity.User;

import gw.ab.history.entity.ContactAddressHistory;

import typekey.CustomHistoryType;

public class ContactAddressHistoryImpl extends ContactHistoryImpl implements ContactAddressHistory
{

  public ContactAddressHistoryImpl(entity.ContactAddressHistory owner)
  {
    super(owner);
  }

  protected entity.ContactAddressHistory getOwner()
  {
    return (entity.ContactAddressHistory) super.getOwner();
  }

  @Override
  public void populateBaseFields(Address address, CustomHistoryType custom, String description)
  {
    // The address is stored before delegation, so it is already set when the contact and base
    // fields are filled.
    setContactAddress(address);
    super.populateBaseFields(getContact(address), custom, description);
  }
  
  @Override
  public void populateBaseFields(Address address, CustomHistoryType custom, String description, User user)
  {
    setContactAddress(address);
    super.populateBaseFields(getContact(address), custom, description, user);
  }

  /**
   * Prefers the contact linked directly on the address, then the contact of its ABContactAddress.
   * Returns null when neither link yields a contact.
   */
  private ABContact getContact(Address address)
  {
    if (address.getABContact() != null)
    {
      return address.getABContact();
    }
    else if (address.getABContactAddress() != null && address.getABContactAddress().getContact() != null)
    {
      return address.getABContactAddress().getContact();
    }
    else
    {
      return null;
    }
  }

  private void setContactAddress(Address value)
  {
    getOwner().setContactAddress(value);
  }
}

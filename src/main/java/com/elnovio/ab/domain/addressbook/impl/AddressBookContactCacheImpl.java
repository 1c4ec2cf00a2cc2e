/*
 * A single shared cache that keeps nothing: addEntry discards its arguments and getEntry always
 * returns null, so every address book UID looks uncached.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.pl.domain.addressbook.ContactRelationshipLookupType;

import entity.Contact;

public class AddressBookContactCacheImpl implements AddressBookContactCache {

  public static final AddressBookContactCacheImpl INSTANCE = new AddressBookContactCacheImpl();

  private AddressBookContactCacheImpl() {
  }

  @Override
  public Entry getEntry(String addressBookUID) {
    return null;
  }

  @Override
  public void addEntry(String addressBookUID, Contact contact, ContactRelationshipLookupType lookupType) {
  }
}

package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.pl.domain.addressbook.ContactRelationshipLookupType;

import entity.Contact;

/**
 * Cache of contacts, keyed on the addressBookUID.
 */
public interface AddressBookContactCache {
  /**
   * @return null if not found, otherwise the entry.
   */
  Entry getEntry(String addressBookUID);

  /**
   * Stores the contact together with the lookup type that produced it, keyed on addressBookUID.
   */
  void addEntry(String addressBookUID, Contact contact, ContactRelationshipLookupType lookupType);

  /**
   * A contact and the type of lookup that produced it, together in a single entry.
   */
  interface Entry {
    /**
     * @return the stored contact.
     */
    Contact getContact();

    /**
     * @return the type of lookup that produced the contact.
     */
    ContactRelationshipLookupType getLookupType();
  }
}

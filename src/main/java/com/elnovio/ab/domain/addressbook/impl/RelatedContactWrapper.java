/*
 * Gives two kinds of contact link a common identity so they can be matched. An ABContactContact is
 * keyed by its related contact's public ID, and a ContactContact by its related contact's address
 * book UID. Two wrappers are equal when that key and the relationship both match, whatever their
 * source type.
 */
package com.elnovio.ab.domain.addressbook.impl;

import entity.ABContactContact;
import entity.CommonContactContact;
import entity.ContactContact;

import typekey.ContactRel;

/**
 * Simple wrapper around a CommonContactContact to make it easier to compare related contacts
 */
class RelatedContactWrapper {

  private String _publicId;
  private ContactRel _relationship;
  private CommonContactContact _relatedContact;

  /**
   * Constructs a RelatedContactWrapper from an ABContactContact.
   *
   * @param abContactContact the ABContactContact
   */
  RelatedContactWrapper(ABContactContact abContactContact) {
    _publicId = abContactContact.getRelABContact().getPublicID();
    _relationship = abContactContact.getRel();
    _relatedContact = abContactContact;
  }

  /**
   * Constructs a RelatedContactWrapper from a ContactContact.
   *
   * @param contactContact the ContactContact
   */
  RelatedContactWrapper(ContactContact contactContact) {
    // Uses the AddressBookUID so this side lines up with the public IDs taken from
    // ABContactContact links.
    _publicId = contactContact.getRelatedContact().getAddressBookUID();
    _relationship = contactContact.getRelationship();
    _relatedContact = contactContact;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RelatedContactWrapper)) return false;

    RelatedContactWrapper relatedContactWrapper = (RelatedContactWrapper) o;

    if (_publicId != null ? !_publicId.equals(relatedContactWrapper._publicId) : relatedContactWrapper._publicId != null)
      return false;
    if (! this._relationship.equals(relatedContactWrapper._relationship)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = _publicId != null ? _publicId.hashCode() : 0;
    // Mixes both equality fields; for example, a null ID with a relationship hashing to 5 gives 29
    // * 0 + 5 = 5.
    result = 29 * result + (_relationship != null ? _relationship.hashCode() : 0);
    return result;
  }

  CommonContactContact getRelatedContact() {
    return _relatedContact;
  }
}

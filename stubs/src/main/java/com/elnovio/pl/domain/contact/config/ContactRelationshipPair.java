// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.contact.config;

import typekey.ContactRel;

/** A relationship (ContactRel) with its two directions. */
public class ContactRelationshipPair {
  private final ContactRel _contactRel;
  private final ContactRelationshipAccessor _forward;
  private final ContactRelationshipAccessor _reverse;

  ContactRelationshipPair(ContactRel contactRel, ContactRelationshipAccessor forward, ContactRelationshipAccessor reverse) {
    _contactRel = contactRel;
    _forward = forward;
    _reverse = reverse;
  }

  public ContactRel getContactRel() {
    return _contactRel;
  }

  public ContactRelationshipAccessor getForwardAccessor() {
    return _forward;
  }

  public ContactRelationshipAccessor getReverseAccessor() {
    return _reverse;
  }
}

// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.contact.config;

import gw.entity.IEntityType;

import typekey.ContactBidiRel;
import typekey.ContactRel;

/**
 * One direction of a relationship: the role (ContactBidiRel) that the contact at one end plays for
 * the contact at the other. Forward: the related contact's role for the source contact.
 */
public class ContactRelationshipAccessor {
  private final ContactBidiRel _bidiRel;
  private final ContactRel _contactRel;
  private final boolean _forward;
  private final IEntityType _fromType;
  private final IEntityType _toType;

  ContactRelationshipAccessor(ContactBidiRel bidiRel, ContactRel contactRel, boolean forward, IEntityType fromType, IEntityType toType) {
    _bidiRel = bidiRel;
    _contactRel = contactRel;
    _forward = forward;
    _fromType = fromType;
    _toType = toType;
  }

  public ContactBidiRel getContactBidiRelCode() {
    return _bidiRel;
  }

  public ContactRel getContactRel() {
    return _contactRel;
  }

  /** True when the contact seen from is the source (SrcABContact) of the link row. */
  public boolean isForward() {
    return _forward;
  }

  /** The subtype of the contact that the role is seen from. */
  public IEntityType getFromType() {
    return _fromType;
  }

  /** The subtype of the contact that plays the role. */
  public IEntityType getToType() {
    return _toType;
  }
}

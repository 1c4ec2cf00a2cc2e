// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.contact.impl;

import com.elnovio.pl.domain.contact.config.ContactRelationshipAccessor;
import com.elnovio.pl.domain.contact.config.ContactRelationshipPair;

import entity.CommonContact;
import entity.CommonContactContact;
import entity.KeyableBean;

import gw.lang.reflect.IType;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import java.util.Date;
import java.util.Objects;

import typekey.ContactBidiRel;

/**
 * The common behaviour of a link row between two contacts: each end seen from the other, the role
 * (ContactBidiRel) of the other end by the contact-relationship config, and the save rules that
 * touch both contacts so that they are saved (and their own rules run) with the link.
 */
public class CommonContactContactImpl {
  private final CommonContactContact _owner;

  public CommonContactContactImpl(CommonContactContact owner) {
    _owner = owner;
  }

  public CommonContact getOtherCommonContact(CommonContact primaryContact) {
    return isSource(primaryContact) ? callback().getTargetCommonContact() : callback().getSourceCommonContact();
  }

  public void setOtherCommonContact(CommonContact primaryContact, CommonContact otherContact) {
    if (isSource(primaryContact)) {
      callback().setTargetCommonContact(otherContact);
    } else {
      callback().setSourceCommonContact(otherContact);
    }
  }

  /** The role the other end plays for the primary contact; null without a relationship. */
  public ContactBidiRel getCommonBidiRel(CommonContact primaryContact) {
    ContactRelationshipAccessor accessor = accessorFrom(primaryContact);
    return accessor == null ? null : accessor.getContactBidiRelCode();
  }

  /** Sets the relationship so that the other end plays the role for the primary contact. */
  public void setCommonBidiRel(CommonContact primaryContact, ContactBidiRel contactBidiRel) {
    boolean source = isSource(primaryContact);
    ContactRelationshipAccessor accessor = callback().getContactRelationshipConfig().getAccessor(contactBidiRel);
    if (accessor == null) {
      throw new IllegalArgumentException("No relationship has the role " + contactBidiRel.getCode());
    }
    if (accessor.isForward() != source) {
      CommonContact other = getOtherCommonContact(primaryContact);
      callback().setSourceCommonContact(accessor.isForward() ? primaryContact : other);
      callback().setTargetCommonContact(accessor.isForward() ? other : primaryContact);
    }
    callback().setRelationship(accessor.getContactRel());
  }

  /** The subtype the relationship allows at the other end; null without a relationship. */
  public IType getOtherCommonContactType(CommonContact primaryContact) {
    ContactRelationshipAccessor accessor = accessorFrom(primaryContact);
    return accessor == null ? null : accessor.getToType();
  }

  /** The role that answers the given one in its relationship (the employee for the employer). */
  public ContactBidiRel getOtherBidiRel(CommonContact otherContact, ContactBidiRel bidiRel) {
    ContactRelationshipAccessor accessor = callback().getContactRelationshipConfig().getAccessor(bidiRel);
    if (accessor == null) {
      return null;
    }
    ContactRelationshipPair pair = callback().getContactRelationshipConfig().getContactRelationshipPair(accessor.getContactRel());
    return (accessor.isForward() ? pair.getReverseAccessor() : pair.getForwardAccessor()).getContactBidiRelCode();
  }

  /** A new row that repeats another live row of the bundle (same ends and relationship) is dropped. */
  public void resolveDuplicateInBundle() {
    KeyableBean self = (KeyableBean) _owner;
    for (Bean bean : self.getBundle().getBeans()) {
      if (bean != self && bean instanceof CommonContactContact && !((KeyableBean) bean).isDeleted()) {
        CommonContactContactImplCallback other = (CommonContactContactImplCallback) ((KeyableBean) bean).impl();
        if (Objects.equals(other.getSourceCommonContact(), callback().getSourceCommonContact())
            && Objects.equals(other.getTargetCommonContact(), callback().getTargetCommonContact())
            && Objects.equals(other.getRelationship(), callback().getRelationship())) {
          self.removeBean();
          return;
        }
      }
    }
  }

  public void touchContactsBeforeInsert() {
    touch(callback().getSourceCommonContact());
    touch(callback().getTargetCommonContact());
  }

  /** Touches the contacts at both ends, and the former ones when an end changed. */
  public void touchContactsBeforeUpdate() {
    touchContactsBeforeInsert();
    touchOriginal(callback().getSourceContactProperty().getName());
    touchOriginal(callback().getTargetContactProperty().getName());
  }

  public void touchContactsBeforeRemove() {
    touchOriginal(callback().getSourceContactProperty().getName());
    touchOriginal(callback().getTargetContactProperty().getName());
  }

  private void touchOriginal(String linkName) {
    Object key = ((KeyableBean) _owner).getOriginalValue(linkName);
    if (key instanceof Key && !((Key) key).isTemporary()) {
      touch(((KeyableBean) _owner).getBundle().loadBean((Key) key));
    }
  }

  /** Marks the contact changed in this bundle, unless it is being removed or is retired. */
  private void touch(Object contact) {
    if (contact == null) {
      return;
    }
    Bundle bundle = ((KeyableBean) _owner).getBundle();
    KeyableBean bean = bundle.add((KeyableBean) contact);
    if (!bean.isDeleted() && !bean.isRetired()) {
      bean.setFieldValue("UpdateTime", new Date());
    }
  }

  private ContactRelationshipAccessor accessorFrom(CommonContact primaryContact) {
    boolean source = isSource(primaryContact);
    if (callback().getRelationship() == null) {
      return null;
    }
    ContactRelationshipPair pair = callback().getContactRelationshipConfig().getContactRelationshipPair(callback().getRelationship());
    return source ? pair.getForwardAccessor() : pair.getReverseAccessor();
  }

  private boolean isSource(CommonContact primaryContact) {
    if (primaryContact != null && primaryContact.equals(callback().getSourceCommonContact())) {
      return true;
    }
    if (primaryContact != null && primaryContact.equals(callback().getTargetCommonContact())) {
      return false;
    }
    throw new IllegalArgumentException(primaryContact + " is not an end of " + _owner);
  }

  private CommonContactContactImplCallback callback() {
    return (CommonContactContactImplCallback) ((KeyableBean) _owner).impl();
  }
}

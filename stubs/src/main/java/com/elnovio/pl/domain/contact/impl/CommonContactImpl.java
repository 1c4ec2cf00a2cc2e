// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.contact.impl;

import com.elnovio.pl.domain.addressbook.ContactRelationshipValidationException;
import com.elnovio.pl.domain.contact.config.ContactRelationshipAccessor;
import com.elnovio.pl.domain.contact.config.ContactRelationshipConfigFile;
import com.elnovio.pl.domain.contact.config.ContactRelationshipPair;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.locale.UserMessage;
import com.elnovio.pl.web.validation.InternalValidationResult;

import entity.Address;
import entity.CommonContact;
import entity.CommonContactAddress;
import entity.CommonContactContact;
import entity.KeyableBean;

import gw.entity.IEntityType;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import typekey.ContactBidiRel;

/**
 * The common-contact behaviour over a contact entity. The primary address is the contact's own
 * link; other addresses are held by contact-address rows. Relationships are contact-contact rows
 * whose source and target are contacts; a role (ContactBidiRel) is read through the
 * contact-relationship config. The contact's Impl (a CommonContactImplCallback) supplies the rows.
 */
public class CommonContactImpl {
  private final CommonContact _owner;

  public CommonContactImpl(CommonContact owner) {
    _owner = owner;
  }

  public Address[] getAllCommonAddresses() {
    List<Address> all = new ArrayList<>();
    Address primary = callback().getPrimaryCommonAddress();
    if (primary != null) {
      all.add(primary);
    }
    all.addAll(Arrays.asList(getSecondaryCommonAddresses()));
    return all.toArray(new Address[0]);
  }

  public Address[] getSecondaryCommonAddresses() {
    Address primary = callback().getPrimaryCommonAddress();
    List<Address> secondary = new ArrayList<>();
    for (CommonContactAddress row : callback().getCommonContactAddresses()) {
      Address address = row(row).getCommonAddress();
      if (address != null && !address.equals(primary)) {
        secondary.add(address);
      }
    }
    return secondary.toArray(new Address[0]);
  }

  /** The first address becomes the primary one, later ones secondary. */
  public void addCommonAddress(Address address) {
    if (callback().getPrimaryCommonAddress() == null) {
      callback().setPrimaryCommonAddress(address);
    } else {
      addSecondaryCommonAddress(address);
    }
  }

  public void addSecondaryCommonAddress(Address address) {
    CommonContactAddress row = (CommonContactAddress) bean(_owner).getBundle().newBeanInstance(callback().getContactAddressType());
    row(row).setCommonAddress(address);
    callback().addToCommonContactAddresses(row);
  }

  /** The address becomes primary; the former primary takes its row among the secondary ones. */
  public void makePrimaryCommonAddress(Address address) {
    Address primary = callback().getPrimaryCommonAddress();
    if (address.equals(primary)) {
      return;
    }
    CommonContactAddress row = findAddressRow(address);
    if (primary != null) {
      row(row).setCommonAddress(primary);
    } else {
      callback().removeFromCommonContactAddresses(row);
    }
    callback().setPrimaryCommonAddress(address);
  }

  /** Takes the address off the contact (the primary link or its row); the Address itself stays. */
  public void removeCommonAddress(Address address) {
    if (address.equals(callback().getPrimaryCommonAddress())) {
      callback().setPrimaryCommonAddress(null);
    } else {
      callback().removeFromCommonContactAddresses(findAddressRow(address));
    }
  }

  private CommonContactAddress findAddressRow(Address address) {
    for (CommonContactAddress row : callback().getCommonContactAddresses()) {
      if (address.equals(row(row).getCommonAddress())) {
        return row;
      }
    }
    throw new IllegalArgumentException(address + " is not an address of " + _owner);
  }

  public CommonContactContact[] getAllCommonContactContacts() {
    Set<CommonContactContact> all = new LinkedHashSet<>(Arrays.asList(callback().getSourceCommonContactContacts()));
    all.addAll(Arrays.asList(callback().getTargetCommonContactContacts()));
    return toArray(new ArrayList<>(all));
  }

  /** The row joins this contact as its target when it names this contact so, else as its source. */
  public void addCommonContactContact(CommonContactContact contactContact) {
    if (_owner.equals(link(contactContact).getTargetCommonContact())) {
      callback().addToTargetCommonContactContacts(contactContact);
    } else {
      callback().addToSourceCommonContactContacts(contactContact);
    }
  }

  public void removeCommonContactContact(CommonContactContact contactContact) {
    CommonContactContactImplCallback link = link(contactContact);
    if (!_owner.equals(link.getSourceCommonContact()) && !_owner.equals(link.getTargetCommonContact())) {
      throw new IllegalArgumentException(contactContact + " does not relate " + _owner);
    }
    bean(_owner).getBundle().add(bean(contactContact)).remove();
  }

  /** The roles the other contact may play for this one, by the contacts' subtypes. */
  public ContactBidiRel[] getPossibleBidiRelsToCommonContact(CommonContact otherContact) {
    List<ContactBidiRel> rels = new ArrayList<>();
    for (ContactRelationshipAccessor accessor : config().getAccessors()) {
      if (fits(accessor, _owner, otherContact)) {
        rels.add(accessor.getContactBidiRelCode());
      }
    }
    return rels.toArray(new ContactBidiRel[0]);
  }

  /** Relates the contact to this one in the given role, when the config allows it for their subtypes. */
  public void addCommonContactByRelationship(ContactBidiRel relationship, CommonContact contact) {
    ContactRelationshipAccessor accessor = config().getAccessor(relationship);
    if (accessor == null || !fits(accessor, _owner, contact)) {
      throw new ContactRelationshipValidationException(new DisplayKey("Java.ContactRelationship.Error.NotAllowed")
          .localize(relationship.getDisplayName(), type(contact).getRelativeName(), type(_owner).getRelativeName()));
    }
    CommonContactContact row = (CommonContactContact) bean(_owner).getBundle().newBeanInstance(callback().getContactContactType());
    CommonContactContactImplCallback link = link(row);
    link.setRelationship(accessor.getContactRel());
    link.setSourceCommonContact(accessor.isForward() ? _owner : contact);
    link.setTargetCommonContact(accessor.isForward() ? contact : _owner);
  }

  public void removeCommonContactByRelationship(ContactBidiRel relationship, CommonContact contact) {
    for (CommonContactContact row : getCommonContactContactsByRelationship(relationship)) {
      if (contact.equals(otherEnd(row, relationship))) {
        removeCommonContactContact(row);
      }
    }
  }

  /** The rows in which the other contact plays the given role for this one. */
  public CommonContactContact[] getCommonContactContactsByRelationship(ContactBidiRel relationship) {
    ContactRelationshipAccessor accessor = config().getAccessor(relationship);
    List<CommonContactContact> rows = new ArrayList<>();
    if (accessor != null) {
      CommonContactContact[] side = accessor.isForward() ? callback().getSourceCommonContactContacts() : callback().getTargetCommonContactContacts();
      for (CommonContactContact row : side) {
        if (accessor.getContactRel().equals(link(row).getRelationship()) && !bean(row).isDeleted()) {
          rows.add(row);
        }
      }
    }
    return toArray(rows);
  }

  public CommonContact[] getCommonContactsByRelationship(ContactBidiRel relationship) {
    CommonContactContact[] rows = getCommonContactContactsByRelationship(relationship);
    CommonContact[] contacts = (CommonContact[]) Array.newInstance(type(_owner).getRootType().getBackingClass(), rows.length);
    for (int i = 0; i < rows.length; i++) {
      contacts[i] = otherEnd(rows[i], relationship);
    }
    return contacts;
  }

  /** The one contact in that role, or null; more than one is an error. */
  public CommonContact getCommonContactByRelationship(ContactBidiRel relationship) {
    CommonContact[] contacts = getCommonContactsByRelationship(relationship);
    if (contacts.length > 1) {
      throw new IllegalStateException(_owner + " has " + contacts.length + " contacts as " + relationship.getCode());
    }
    return contacts.length == 0 ? null : contacts[0];
  }

  /** Replaces the contacts in that role by the given one (none when null). */
  public void setCommonContactByRelationship(ContactBidiRel relationship, CommonContact contact) {
    for (CommonContactContact row : getCommonContactContactsByRelationship(relationship)) {
      removeCommonContactContact(row);
    }
    if (contact != null) {
      addCommonContactByRelationship(relationship, contact);
    }
  }

  /** An error for each relationship row that the config does not allow between its contacts. */
  public InternalValidationResult validateRelationships() {
    InternalValidationResult result = new InternalValidationResult();
    for (CommonContactContact row : getAllCommonContactContacts()) {
      CommonContactContactImplCallback link = link(row);
      CommonContact source = link.getSourceCommonContact();
      CommonContact target = link.getTargetCommonContact();
      if (link.getRelationship() == null || source == null || target == null) {
        continue;
      }
      ContactRelationshipPair pair = config().getContactRelationshipPair(link.getRelationship());
      if (pair == null) {
        result.addError(new UserMessage("Java.ContactRelationship.Error.UnknownRelationship", link.getRelationship().getDisplayName()));
      } else if (!fits(pair.getForwardAccessor(), source, target)) {
        result.addError(new UserMessage("Java.ContactRelationship.Error.NotAllowed",
            pair.getForwardAccessor().getContactBidiRelCode().getDisplayName(), type(target).getRelativeName(), type(source).getRelativeName()));
      }
    }
    return result;
  }

  private CommonContact otherEnd(CommonContactContact row, ContactBidiRel relationship) {
    CommonContactContactImplCallback link = link(row);
    return config().getAccessor(relationship).isForward() ? link.getTargetCommonContact() : link.getSourceCommonContact();
  }

  private static boolean fits(ContactRelationshipAccessor accessor, CommonContact from, CommonContact to) {
    return accessor.getFromType().isAssignableFrom(type(from)) && accessor.getToType().isAssignableFrom(type(to));
  }

  private CommonContactContact[] toArray(List<CommonContactContact> rows) {
    CommonContactContact[] array = (CommonContactContact[]) Array.newInstance(callback().getContactContactType().getBackingClass(), rows.size());
    return rows.toArray(array);
  }

  private ContactRelationshipConfigFile config() {
    return callback().getContactRelationshipConfig();
  }

  private CommonContactImplCallback callback() {
    return (CommonContactImplCallback) bean(_owner).impl();
  }

  private static CommonContactAddressImplCallback row(CommonContactAddress row) {
    return (CommonContactAddressImplCallback) bean(row).impl();
  }

  private static CommonContactContactImplCallback link(CommonContactContact row) {
    return (CommonContactContactImplCallback) bean(row).impl();
  }

  private static IEntityType type(Object contact) {
    return bean(contact).getIntrinsicType();
  }

  private static KeyableBean bean(Object entity) {
    return (KeyableBean) entity;
  }
}

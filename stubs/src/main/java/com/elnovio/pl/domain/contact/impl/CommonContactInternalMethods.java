// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.contact.impl;

import entity.Address;
import entity.CommonContact;
import entity.CommonContactContact;

import typekey.ContactBidiRel;

/** The common-contact methods that a contact's Impl forwards to CommonContactImpl. */
public interface CommonContactInternalMethods {
  Address[] getAllCommonAddresses();

  Address[] getSecondaryCommonAddresses();

  void makePrimaryCommonAddress(Address address);

  void removeCommonAddress(Address address);

  void addCommonAddress(Address address);

  void addSecondaryCommonAddress(Address address);

  void addCommonContactContact(CommonContactContact contactContact);

  void removeCommonContactContact(CommonContactContact contactContact);

  CommonContactContact[] getAllCommonContactContacts();

  ContactBidiRel[] getPossibleBidiRelsToCommonContact(CommonContact otherContact);

  void addCommonContactByRelationship(ContactBidiRel relationship, CommonContact contact);

  void removeCommonContactByRelationship(ContactBidiRel relationship, CommonContact contact);

  CommonContactContact[] getCommonContactContactsByRelationship(ContactBidiRel relationship);
}

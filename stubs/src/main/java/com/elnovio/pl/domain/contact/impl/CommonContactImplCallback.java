// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.contact.impl;

import com.elnovio.pl.domain.contact.config.ContactRelationshipConfigFile;

import entity.Address;
import entity.CommonContactAddress;
import entity.CommonContactContact;

import gw.entity.IEntityType;

/** What CommonContactImpl asks of the application's contact: its rows, types and config. */
public interface CommonContactImplCallback {
  ContactRelationshipConfigFile getContactRelationshipConfig();

  IEntityType getContactAddressType();

  IEntityType getContactContactType();

  Address getPrimaryCommonAddress();

  void setPrimaryCommonAddress(Address address);

  CommonContactAddress[] getCommonContactAddresses();

  void addToCommonContactAddresses(CommonContactAddress contactAddress);

  void removeFromCommonContactAddresses(CommonContactAddress contactAddress);

  CommonContactContact[] getSourceCommonContactContacts();

  CommonContactContact[] getTargetCommonContactContacts();

  void addToSourceCommonContactContacts(CommonContactContact contactContact);

  void addToTargetCommonContactContacts(CommonContactContact contactContact);
}

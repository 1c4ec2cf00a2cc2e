// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.contact.impl;

import com.elnovio.pl.domain.contact.config.ContactRelationshipConfigFile;

import entity.CommonContact;

import gw.entity.ILinkPropertyInfo;

import typekey.ContactRel;

/** What CommonContactContactImpl asks of the application's link row between two contacts. */
public interface CommonContactContactImplCallback {
  CommonContact getSourceCommonContact();

  void setSourceCommonContact(CommonContact contact);

  CommonContact getTargetCommonContact();

  void setTargetCommonContact(CommonContact contact);

  ContactRel getRelationship();

  void setRelationship(ContactRel contactRel);

  ILinkPropertyInfo getSourceContactProperty();

  ILinkPropertyInfo getTargetContactProperty();

  ContactRelationshipConfigFile getContactRelationshipConfig();
}

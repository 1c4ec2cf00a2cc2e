/*
 * Supplies the address-book specifics to the shared contact-relationship constraint base class.
 * These are the relationship configuration, the contact and contact-link entity types, and the
 * link's source, target and relationship-typekey properties. buildConsistencyChecks is overridden
 * with an empty body, so calling it on this class adds nothing to the list.
 */
package com.elnovio.ab.domain.addressbook.dbchecks;

import com.elnovio.ab.system.dependency.ABDependencies;
import com.elnovio.pl.domain.contact.config.ContactRelationshipConfigFile;
import com.elnovio.pl.domain.contact.dbchecks.ContactRelationshipConstraintsDBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.ConsistencyCheckList;

import entity.ABContact;
import entity.ABContactContact;

import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;

public class ABContactRelationshipConstraintsDBCheckBuilder extends ContactRelationshipConstraintsDBCheckBuilderBase {

  /**
   * Empty body: no checks are added to ccList here.
   */
  public void buildConsistencyChecks(ConsistencyCheckList ccList) {

  }

  @Override
  protected ContactRelationshipConfigFile getContactRelationshipConfig() {
    // Reads the relationship configuration from the address-book configuration on each call;
    // nothing is cached.
    return ABDependencies.getAddressBookConfiguration().getContactRelationshipConfig();
  }

  @Override
  protected IEntityType getContactType() {
    return ABContact.TYPE.get();
  }

  @Override
  protected IEntityType getContactContactType() {
    return ABContactContact.TYPE.get();
  }

  @Override
  protected ILinkPropertyInfo getTargetContactProperty() {
    // The target side of an ABContactContact row is its RelABContact link.
    return ABContactContact.RELABCONTACT_PROP.get();
  }

  @Override
  protected ILinkPropertyInfo getSourceContactProperty() {
    // The source side is the SrcABContact link; swapping it with the target would reverse every
    // relationship direction the base class checks.
    return ABContactContact.SRCABCONTACT_PROP.get();
  }

  @Override
  protected ITypekeyPropertyInfo getRelationshipProperty() {
    // The Rel typekey property holds the relationship type of each link row.
    return ABContactContact.REL_PROP.get();
  }
}

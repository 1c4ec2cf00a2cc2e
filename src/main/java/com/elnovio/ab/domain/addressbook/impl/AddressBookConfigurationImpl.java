/*
 * init() registers one new instance with ABDependencies, and start() must run before the getters
 * return anything, because both configs are read only there and stop() sets them back to null.
 * start() gets each file from ABConfigResourceKeys.getFile(), so a missing resource makes start()
 * throw IllegalStateException.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.ab.domain.addressbook.config.MatchConfigBase;
import com.elnovio.ab.domain.addressbook.config.PotentialMatchConfig;
import com.elnovio.ab.system.config.ABConfigResourceKeys;
import com.elnovio.ab.system.dependency.ABDependencies;
import com.elnovio.pl.domain.contact.config.ContactRelationshipConfigFile;
import com.elnovio.pl.system.dependency.StartableDependency;

/**
 * The address book's configuration: the potential-match config and the contact-relationship
 * config, loaded when the server starts this dependency and dropped when it stops it.
 */
public class AddressBookConfigurationImpl implements StartableDependency {
  private PotentialMatchConfig _potentialMatchConfig;
  private ContactRelationshipConfigFile _contactRelationshipConfig;

  public static void init() {
    ABDependencies.setAddressBookConfiguration(new AddressBookConfigurationImpl());
  }

  @Override
  public void start() {
    // The cast relies on loadAndValidate returning a PotentialMatchConfig for the match config
    // file; any other MatchConfigBase type throws ClassCastException here.
    _potentialMatchConfig = (PotentialMatchConfig) MatchConfigBase.loadAndValidate(ABConfigResourceKeys.MATCH_CONFIG_FILE.getFile());
    _contactRelationshipConfig = ContactRelationshipConfigFile.load(ABConfigResourceKeys.CONTACT_RELATIONSHIP_CONFIG_FILE.getFile());
  }

  @Override
  public void stop() {
    // After stop() both getters return null until start() runs again, so callers must not keep
    // using a config across a restart.
    _potentialMatchConfig = null;
    _contactRelationshipConfig = null;
  }

  public PotentialMatchConfig getPotentialMatchConfig() {
    return _potentialMatchConfig;
  }

  public ContactRelationshipConfigFile getContactRelationshipConfig() {
    return _contactRelationshipConfig;
  }

  @Override
  public String toString() {
    return "address book configuration";
  }
}

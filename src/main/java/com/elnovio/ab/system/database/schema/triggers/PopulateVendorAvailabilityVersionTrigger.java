/*
 * Adds the VendorAvailability column to ab_abcontact and fills it for vendor contacts during the
 * before-upgrade phase. execute first resolves the typekey IDs for "available" and for the vendor
 * tag, and then creates the column. A single update then sets the column to the "available" key on
 * each contact that meets two conditions: its ID appears as ABContactID in an ab_abcontacttag row
 * of vendor type, and its VendorAvailability is still null.
 */
package com.elnovio.ab.system.database.schema.triggers;

import gw.api.database.InOperation;
import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.api.database.upgrade.before.IBeforeUpgradeUpdateBuilder;

import typekey.ContactTagType;
import typekey.VendorAvailabilityType;

/**
 * Implements the beforeupgrade VersionTrigger that sets
 * VendorAvailability to "available" for all ABContacts having the
 * Vendor tag and no VendorAvailability yet.
 */
public class PopulateVendorAvailabilityVersionTrigger extends BeforeUpgradeVersionTrigger {
  private static final int AB_MINOR_VERSION = 7;
  private static final String ABCONTACT_TABLE = "ab_abcontact";
  private static final String ABCONTACT_ID_COLUMN = "ID";
  private static final String ABCONTACT_VENDOR_AVAILABILITY_COLUMN = "VendorAvailability";
  private static final String ABCONTACTTAG_TABLE = "ab_abcontacttag";
  private static final String ABCONTACTTAG_TYPE_COLUMN = "Type";
  private static final String ABCONTACTTAG_ABCONTACTID_COLUMN = "ABContactID";

  public PopulateVendorAvailabilityVersionTrigger() {
      super(AB_MINOR_VERSION);
  }

  @Override
  public void execute() {
      // Both values are the numeric typekey IDs stored in the database, looked up by code.
      Integer available = getTypeKeyID("VendorAvailabilityType", VendorAvailabilityType.TC_AVAILABLE.getCode());
      Integer vendorTag = getTypeKeyID("ContactTagType", ContactTagType.TC_VENDOR.getCode());

      IBeforeUpgradeTable abContactTable = getTable(ABCONTACT_TABLE);
      // The column must exist before the update below filters on it and writes to it.
      abContactTable.getColumn(ABCONTACT_VENDOR_AVAILABILITY_COLUMN).create();

      IBeforeUpgradeUpdateBuilder update = abContactTable.update();

      IBeforeUpgradeTable abContactTagTable = getTable(ABCONTACTTAG_TABLE);
      IBeforeUpgradeSelectBuilder subselect = abContactTagTable.query();
      subselect.compare(ABCONTACTTAG_TYPE_COLUMN, Relop.Equals, vendorTag);
      // An IN subselect matches on membership, so a contact with several vendor tag rows is still
      // updated only once.
      update.subselect(ABCONTACT_ID_COLUMN, InOperation.CompareIn, subselect, ABCONTACTTAG_ABCONTACTID_COLUMN);
      // Restricting the update to null values keeps any availability already set.
      update.compare(ABCONTACT_VENDOR_AVAILABILITY_COLUMN, Relop.Equals, null);

      update.set(ABCONTACT_VENDOR_AVAILABILITY_COLUMN, available);
      update.withLogSQL(true);
      update.execute();
  }

  @Override
  public boolean hasVersionCheck() {
      return false;
  }

  @Override
  public String getDescription() {
      return "Sets VendorAvailability to \"available\" for any ABContact that has the Vendor tag.";
  }
}

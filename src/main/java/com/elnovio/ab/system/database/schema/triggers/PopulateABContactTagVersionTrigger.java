/*
 * Creates and fills the contact tag table from existing contacts during the before-upgrade phase,
 * at minor version 7. execute returns at once if abcontacttag already exists. Otherwise it creates
 * the table and runs two insert-selects from abcontact in order. The first adds a claimparty tag
 * for every contact. The second adds a vendor tag for each contact whose subtype is a vendor type
 * or any type below one. Each tag row points back to its contact through abcontactid and takes the
 * contact's linkid plus a suffix, so a contact's two tags get different linkids.
 */
package com.elnovio.ab.system.database.schema.triggers;

import com.elnovio.pl.system.server.InitTab;

import entity.ABCompanyVendor;
import entity.ABPersonVendor;

import gw.api.database.Relop;
import gw.api.database.upgrade.before.BeforeUpgradeDBFunction;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeBooleanExpression;
import gw.api.database.upgrade.before.IBeforeUpgradeInsertSelectBuilder;
import gw.api.database.upgrade.before.IBeforeUpgradeRestriction;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;
import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.List;

/**
 * For each ABContact, inserts an ABContactTag row with type set to claimparty.
 * For each ABContact of subtype ABPersonVendor or ABCompanyVendor, inserts a ABContactTag row with type set to vendor.
 *
 * Does nothing if the ABContactTag table already exists.
 * The linkid of each ABContactTag row is the ABContact's linkid, with ":cp" or ":v" appended.
 */
public class PopulateABContactTagVersionTrigger extends BeforeUpgradeVersionTrigger {

  public PopulateABContactTagVersionTrigger() {
    super(7);
  }

  /**
   * Execute method for the trigger
   */
  public void execute() {
    IBeforeUpgradeTable abContactTagTable = getTable("abcontacttag");
    // The existence check makes the trigger run only once: after the table exists neither insert
    // runs again, so a rerun cannot duplicate tag rows.
    if (abContactTagTable.exists()) {
      return;
    }
    // The table has to be created before the inserts below, which write into it.
    abContactTagTable.create();
    insertABContactTags_ClaimParty();
    insertABContactTags_Vendor();
  }

  private void insertABContactTags_ClaimParty() {
    IBeforeUpgradeTable abContactTagTable = getTable("abcontacttag");
    IBeforeUpgradeTable abContactTable = getTable("abcontact");

    // A single INSERT ... SELECT copies rows inside the database. This one has no source
    // restriction, so every abcontact row yields one tag row.
    IBeforeUpgradeInsertSelectBuilder insertSelect = abContactTagTable.insertSelect(abContactTable);
    // Asks for an insert hint and parallel DML for this bulk copy.
    insertSelect.withInsertHint(true).withParallelDml(true);
    insertSelect.mapColumn("abcontactid", abContactTable.getColumn("id"));

    insertSelect.mapColumn("type", getTypeKeyID("ContactTagType", "claimparty"));
    // The linkid is built in SQL, so a contact with linkid "abc" gets a tag with linkid "abc:cp".
    insertSelect.mapColumn("linkid", BeforeUpgradeDBFunction.Concatenate(new Object[]{insertSelect.getSourceQueryableTable().getColumnRef("linkid"), ":cp"}));
    insertSelect.withLogSQL(InitTab.isRunningTests());

    insertSelect.withLogSQL(true).execute();
  }

  private void insertABContactTags_Vendor() {
    IBeforeUpgradeTable abContactTagTable = getTable("abcontacttag");
    IBeforeUpgradeTable abContactTable = getTable("abcontact");

    IBeforeUpgradeInsertSelectBuilder insertSelect = abContactTagTable.insertSelect(abContactTable);
    insertSelect.withInsertHint(true).withParallelDml(true);

    // The anonymous expression below reaches the trigger's helper methods through this reference.
    final PopulateABContactTagVersionTrigger thisTrigger = this;
    // Restrict the source rows to contacts of any vendor subtype
    insertSelect.getSourceQueryableTable().or(new IBeforeUpgradeBooleanExpression() {
        public void execute(IBeforeUpgradeRestriction where) {
          List<IEntityType> vendorSubtypes = new ArrayList<IEntityType>();
          // Collects both vendor roots and all their descendants, so a contact typed as a subtype
          // of ABPersonVendor is also matched.
          vendorSubtypes.addAll(thisTrigger.getAllSubtypes(ABCompanyVendor.TYPE.get()));
          vendorSubtypes.addAll(thisTrigger.getAllSubtypes(ABPersonVendor.TYPE.get()));
          for (IEntityType vendorSubtype : vendorSubtypes) {
            where.compare("Subtype", Relop.Equals, thisTrigger.getTypeKeyID(vendorSubtype));
          }
        }
    });
    insertSelect.mapColumn("abcontactid", abContactTable.getColumn("id"));

    insertSelect.mapColumn("type", getTypeKeyID("ContactTagType", "vendor"));
    // The ":v" suffix keeps vendor tags distinct from claimparty tags: linkid "abc" gives "abc:v"
    // here and "abc:cp" above.
    insertSelect.mapColumn("linkid", BeforeUpgradeDBFunction.Concatenate(new Object[]{insertSelect.getSourceQueryableTable().getColumnRef("linkid"), ":v"}));
    insertSelect.withLogSQL(InitTab.isRunningTests());

  insertSelect.withLogSQL(true).execute();
  }

  @Override
  public String getDescription() {
    return "For each ABContact, inserts an ABContactTag row with type set to claimparty. " +
        "For each ABContact of subtype ABPersonVendor or ABCompanyVendor, inserts a ABContactTag " +
        "row with type set to vendor.";
  }

  @Override
  public boolean hasVersionCheck() {
    return false; // No version check
  }


  /**
   * Builds the list depth-first in pre-order: the type itself, then each immediate subtype
   * followed by that subtype's own descendants.
   */
  private List<IEntityType> getAllSubtypes(IEntityType type) {
    List<IEntityType> result = new ArrayList<IEntityType>();
    addTypeAndSubtypes(result, type);
    return result;
  }

  private void addTypeAndSubtypes(List<IEntityType> result, IEntityType type) {
    result.add(type);
    // The raw List is cast element by element to IEntityType below.
    List immediateSubtypes = type.getImmediateSubtypes();
    for (Object immediateSubtype : immediateSubtypes) {
      IEntityType subType = (IEntityType) immediateSubtype;
      addTypeAndSubtypes(result, subType);
    }
  }
}

/*
 * Rolls a saved database back to an older shape by direct SQL, then runs the upgrade manager and
 * three before-upgrade triggers twice. The first pass must restore the tag table, the vendor
 * availability column and the tag permissions, and the second pass must change nothing further.
 * Each trigger is given the current connection before it executes. The run ends with a role edit
 * through the program to show it still works on the upgraded rows.
 */
package com.elnovio.ab.system.database.schema.upgrade;

import com.elnovio.ab.StartedApplication;
import com.elnovio.ab.system.database.schema.triggers.PopulateABContactTagVersionTrigger;
import com.elnovio.ab.system.database.schema.triggers.PopulateVendorAvailabilityVersionTrigger;
import com.elnovio.ab.system.database.schema.triggers.UpdateABTagPermissionsVersionTrigger;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.database.DatabaseConnection;
import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.datamodel.DBTable;
import com.elnovio.pl.system.database.upgrade.DatamodelUpgradeBase;
import com.elnovio.pl.system.database.upgrade.UpgradeManager;

import entity.ABCompanyVendor;
import entity.ABPerson;
import entity.Role;

import gw.api.data.SystemRole;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import typekey.ContactTagType;
import typekey.SystemPermissionType;
import typekey.VendorAvailabilityType;

import static com.elnovio.ab.domain.addressbook.dbchecks.DBCheckBuildersTest.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ABUpgradeManagerTest extends StartedApplication {
  @Test
  void upgradeChangesAnOldDatabaseOnce() throws Exception {
    UpgradeManager manager = DatabaseDependencies.getUpgradeManager();
    // The application offers upgrades for major versions 10 through 13, in that order.
    assertEquals(List.of(10, 11, 12, 13), manager.getUpgradesForApplication().stream().map(DatamodelUpgradeBase::getMajorVersion).toList());
    EntityBundleImpl bundle = new EntityBundleImpl();
    Role role = SystemRole.getContactManager().load();
    ABPerson person = new ABPerson(bundle);
    person.setLastName("Jones");
    ABCompanyVendor vendor = new ABCompanyVendor(bundle);
    vendor.setName("Fixit");
    bundle.commit();
    // The role ID is read now, while the role row is still intact.
    long roleID = role.getID().getValue();
    // The database as the old version left it: no tag table, no availability column, no tag
    // permissions, and contact managers only creating contacts and viewing documents
    sql("DROP TABLE ab_abcontacttag");
    // Deleting this role makes the permission trigger meet a role that no longer exists.
    sql("DELETE FROM ab_role WHERE PublicID = ?", "client_app");
    sql("ALTER TABLE ab_abcontact DROP COLUMN VendorAvailability");
    sql("DELETE FROM ab_privilege WHERE Permission IN (SELECT ID FROM abtl_systempermissiontype WHERE Typecode LIKE 'anytag%')");
    // The contact manager role keeps only the two privileges passed as parameters.
    sql("DELETE FROM ab_privilege WHERE RoleID = ? AND Permission NOT IN (?, ?)", roleID, DBTable.typeKeyID(SystemPermissionType.TC_ABCREATE),
        DBTable.typeKeyID(SystemPermissionType.TC_DOCVIEW));
    // With the anytag privileges gone, creating a client-tagged contact is refused.
    assertFalse(perm.ABContact.create(ContactTagType.TC_CLIENT));

    // The second pass checks that the triggers can be repeated: the same rows must result, with no
    // duplicates.
    for (int run = 0; run < 2; run++) {
      // The upgrade starts from version 10.0.
      manager.upgrade(DatabaseConnection.get(), 10, 0);
      for (BeforeUpgradeVersionTrigger trigger : List.of(new PopulateABContactTagVersionTrigger(),
          new PopulateVendorAvailabilityVersionTrigger(), new UpdateABTagPermissionsVersionTrigger())) {
        trigger.setConnection(DatabaseConnection.get());
        trigger.execute();
      }
      // The missing client_app role is skipped
      assertEquals(Stream.of(SystemPermissionType.TC_ABCREATE, SystemPermissionType.TC_ANYTAGCREATE, SystemPermissionType.TC_DOCCREATE,
          SystemPermissionType.TC_DOCDELETE, SystemPermissionType.TC_DOCEDIT, SystemPermissionType.TC_DOCVIEW).map(DBTable::typeKeyID).sorted().toList(),
          sql("SELECT Permission FROM ab_privilege WHERE RoleID = ? ORDER BY Permission", roleID));
      // The signed-in Superuser, holding abcreate, now holds anytagcreate as well
      assertTrue(perm.ABContact.create(ContactTagType.TC_CLIENT));
      // The person gets one tag row and the vendor two, in ID order, each LinkID built from the
      // contact's LinkID plus a suffix.
      assertEquals(List.of(person.getLinkID() + ":cp", vendor.getLinkID() + ":cp", vendor.getLinkID() + ":v"), sql("SELECT LinkID FROM ab_abcontacttag ORDER BY ID"));
      // Only the vendor is marked available.
      assertEquals(List.of(vendor.getID().getValue()), sql("SELECT ID FROM ab_abcontact WHERE VendorAvailability = ?", DBTable.typeKeyID(VendorAvailabilityType.TC_AVAILABLE)));
    }
    // The program works on the upgraded rows: an administrator's later edit of another role keeps the grants
    setRolePermissions("contact_viewer", "abview,docview");
    // The contact manager role still holds the six privileges checked above.
    assertEquals(6, sql("SELECT Permission FROM ab_privilege WHERE RoleID = ?", roleID).size());
  }
}

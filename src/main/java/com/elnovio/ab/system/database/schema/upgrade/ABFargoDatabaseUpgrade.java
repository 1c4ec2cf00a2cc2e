/*
 * Describes schema major version 11 of the data model, tied to platform major version 6. Its only
 * before-upgrade work grants the document create, edit, delete and view permissions to two roles,
 * one AddPermissionsToRoleVersionTrigger per role, each wrapped by
 * DatamodelChangeWithoutArchivedDocumentChange.make. No after-upgrade changes are supplied.
 */
package com.elnovio.ab.system.database.schema.upgrade;

import com.elnovio.ab.system.database.schema.triggers.AddPermissionsToRoleVersionTrigger;
import com.elnovio.pl.system.database.upgrade.DatamodelUpgradeBase;

import gw.api.database.upgrade.DatamodelChangeWithoutArchivedDocumentChange;
import gw.api.database.upgrade.after.AfterUpgradeVersionTrigger;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.datamodel.upgrade.IDatamodelChange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import typekey.SystemPermissionType;

/**
 * This class is used internally by the Platform UpgradeManager to identify a version of the Application data
 * model to be used during the database upgrade.
 */
public class ABFargoDatabaseUpgrade extends DatamodelUpgradeBase {
  /**
   * Falls between ABEndorDatabaseUpgrade (10) and ABFMinorDatabaseUpgrade (12) in the sequence
   * ABUpgradeManager registers.
   */
  public static final int MAJOR_VERSION = 11;


  protected ABFargoDatabaseUpgrade() {
    super(MAJOR_VERSION);
  }

  @Override
  public int getAssociatedPlatformMajorVersion() {
    return 6;
  }

  @Override
  public List<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>> getBeforeUpgradeDatamodelChanges() {
    // Built anew on each call, so each caller gets its own mutable list with the two role grants
    // in the order added.
    List<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>> triggers = new ArrayList<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>>();

    // Grant the document permissions to the contact_manager and client_app roles
    triggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new AddPermissionsToRoleVersionTrigger(9, "contact_manager",
            new SystemPermissionType[]{SystemPermissionType.TC_DOCCREATE, SystemPermissionType.TC_DOCEDIT, SystemPermissionType.TC_DOCDELETE, SystemPermissionType.TC_DOCVIEW})));
    // Same version argument 9 and same four permissions as the grant above; only the role name
    // differs, and a separate array is built for each trigger.
    triggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new AddPermissionsToRoleVersionTrigger(9, "client_app",
            new SystemPermissionType[]{SystemPermissionType.TC_DOCCREATE, SystemPermissionType.TC_DOCEDIT, SystemPermissionType.TC_DOCDELETE, SystemPermissionType.TC_DOCVIEW})));
    return triggers;
  }

  @Override
  public List<IDatamodelChange<? extends AfterUpgradeVersionTrigger>> getAfterUpgradeDatamodelChanges() {
    // Nothing runs after the upgrade for this version; Collections.emptyList returns an immutable
    // list.
    return Collections.emptyList();
  }
}

/*
 * Describes schema major version 10 of the address book data model, tied to platform major version
 * 5, for the platform upgrade manager. It supplies two before-upgrade changes, in a fixed order,
 * and no after-upgrade changes.
 */
package com.elnovio.ab.system.database.schema.upgrade;

import com.elnovio.pl.system.database.upgrade.DatamodelUpgradeBase;
import com.elnovio.pl.system.database.upgrade.trigger.FRParticleFieldVersionTrigger;
import com.elnovio.pl.system.database.upgrade.trigger.FixSharedSubtypeSharedTypekeyWithMultipleBackedTypelistVersionTrigger;

import gw.api.database.upgrade.DatamodelChangeWithoutArchivedDocumentChange;
import gw.api.database.upgrade.after.AfterUpgradeVersionTrigger;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.datamodel.upgrade.IDatamodelChange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class is used internally by the Platform UpgradeManager to identify a version of the Application data
 * model to be used during the database upgrade.
 */
public class ABEndorDatabaseUpgrade extends DatamodelUpgradeBase {
  /**
   * ABUpgradeManager also returns this as its minimum supported schema version, because this is
   * the oldest upgrade it registers.
   */
  public static final int MAJOR_VERSION = 10;


  /**
   * Protected, so instances come from within this package, as ABUpgradeManager does.
   */
  protected ABEndorDatabaseUpgrade() {
    super(MAJOR_VERSION);
  }

  @Override
  public int getAssociatedPlatformMajorVersion() {
    return 5;
  }

  @Override
  public List<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>> getBeforeUpgradeDatamodelChanges() {
    // A new mutable list is built on each call, holding the field trigger before the
    // shared-subtype fix.
    List<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>> triggers = new ArrayList<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>>();
    triggers.add(new FRParticleFieldVersionTrigger(225, "ABPerson"));
    // Wrapped with DatamodelChangeWithoutArchivedDocumentChange.make, while the trigger above is
    // added unwrapped.
    triggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new FixSharedSubtypeSharedTypekeyWithMultipleBackedTypelistVersionTrigger(230)));
    return triggers;
  }

  @Override
  public List<IDatamodelChange<? extends AfterUpgradeVersionTrigger>> getAfterUpgradeDatamodelChanges() {
    return Collections.emptyList();
  }
}

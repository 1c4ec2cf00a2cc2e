package com.elnovio.ab.system.database.schema.upgrade;

import com.elnovio.pl.system.database.upgrade.DatamodelUpgradeBase;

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
public class ABFMinorDatabaseUpgrade extends DatamodelUpgradeBase {
  /**
   * Major version 12 follows ABFargoDatabaseUpgrade (11) and precedes ABGrenobleDatabaseUpgrade
   * (13).
   */
  public static final int MAJOR_VERSION = 12;


  protected ABFMinorDatabaseUpgrade() {
    super(MAJOR_VERSION);
  }

  @Override
  public int getAssociatedPlatformMajorVersion() {
    // Paired with platform major version 7.
    return 7;
  }

  @Override
  public List<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>> getBeforeUpgradeDatamodelChanges() {
    // No before-upgrade changes for this version; a new mutable list is returned on each call.
    List<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>> triggers = new ArrayList<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>>();
    return triggers;
  }

  @Override
  public List<IDatamodelChange<? extends AfterUpgradeVersionTrigger>> getAfterUpgradeDatamodelChanges() {
    // No after-upgrade changes; the returned list is immutable.
    return Collections.emptyList();
  }
}

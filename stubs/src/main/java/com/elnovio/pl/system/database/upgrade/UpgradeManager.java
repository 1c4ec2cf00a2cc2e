// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.upgrade;

import com.elnovio.pl.system.database.DatabaseConnection;
import com.elnovio.pl.system.logging.PLLoggerCategory;

import gw.api.database.upgrade.VersionTrigger;
import gw.api.datamodel.upgrade.IDatamodelChange;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * Upgrades a database from the data model version it holds: for each newer application version,
 * in order, runs its before-upgrade triggers, then its after-upgrade triggers. Within the version
 * the database holds, only the triggers of a later minor version run. The program then works on
 * the upgraded rows.
 */
public abstract class UpgradeManager {
  public abstract int getMinimumApplicationMajorSchemaVersionSupportedForDatabaseUpgrade();

  public abstract List<DatamodelUpgradeBase> getUpgradesForApplication();

  /** Runs the triggers that apply and returns how many ran. */
  public int upgrade(Connection connection, int majorVersion, int minorVersion) {
    if (majorVersion < getMinimumApplicationMajorSchemaVersionSupportedForDatabaseUpgrade()) {
      throw new IllegalArgumentException("A database at major version " + majorVersion + " cannot be upgraded; the oldest supported is "
          + getMinimumApplicationMajorSchemaVersionSupportedForDatabaseUpgrade());
    }
    int run = 0;
    for (DatamodelUpgradeBase upgrade : getUpgradesForApplication()) {
      if (upgrade.getMajorVersion() < majorVersion) {
        continue;
      }
      List<IDatamodelChange<? extends VersionTrigger>> changes = new ArrayList<>(upgrade.getBeforeUpgradeDatamodelChanges());
      changes.addAll(upgrade.getAfterUpgradeDatamodelChanges());
      for (IDatamodelChange<? extends VersionTrigger> change : changes) {
        VersionTrigger trigger = change.getDatamodelChange();
        if (upgrade.getMajorVersion() > majorVersion || trigger.getVersion() > minorVersion) {
          PLLoggerCategory.SERVER_DATABASE_UPGRADE.info("Running " + trigger.getClass().getSimpleName() + " of version "
              + upgrade.getMajorVersion() + "." + trigger.getVersion());
          trigger.setConnection(connection);
          trigger.execute();
          run++;
        }
      }
    }
    DatabaseConnection.reload();
    return run;
  }
}

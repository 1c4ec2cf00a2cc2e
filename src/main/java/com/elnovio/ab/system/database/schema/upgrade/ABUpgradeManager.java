/*
 * Registers the address book's data model upgrades with the platform. init installs one new
 * instance through DatabaseDependencies. That instance reports the four upgrade steps and the
 * oldest schema version an upgrade may start from.
 */
package com.elnovio.ab.system.database.schema.upgrade;

import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.upgrade.DatamodelUpgradeBase;
import com.elnovio.pl.system.database.upgrade.UpgradeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Upgrade manager implementation for the address book application.
 */
public class ABUpgradeManager extends UpgradeManager {
  public static void init() {
    DatabaseDependencies.setUpgradeManager(new ABUpgradeManager());
  }

  /**
   * Private, so init is the only way an instance is created.
   */
  private ABUpgradeManager() {
  }

  @Override
  public int getMinimumApplicationMajorSchemaVersionSupportedForDatabaseUpgrade() {
    // The oldest upgrade listed below.
    return ABEndorDatabaseUpgrade.MAJOR_VERSION;
  }

  @Override
  public List<DatamodelUpgradeBase> getUpgradesForApplication() {
    // Added in ascending schema version order 10, 11, 12, 13; Fargo (11) comes before FMinor (12)
    // even though the names sort the other way.
    List<DatamodelUpgradeBase> datamodelUpgrades = new ArrayList<DatamodelUpgradeBase>();
    datamodelUpgrades.add(new ABEndorDatabaseUpgrade());
    datamodelUpgrades.add(new ABFargoDatabaseUpgrade());
    datamodelUpgrades.add(new ABFMinorDatabaseUpgrade());
    datamodelUpgrades.add(new ABGrenobleDatabaseUpgrade());
    return datamodelUpgrades;
  }
}

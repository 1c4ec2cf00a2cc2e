// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.upgrade.trigger;

import com.elnovio.pl.system.database.datamodel.DBTable;
import com.elnovio.pl.system.logging.PLLoggerCategory;

import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.database.upgrade.before.IBeforeUpgradeTable;

/**
 * Adds the name particle column to the table of a person entity, when the table is there and the
 * entity declares the column.
 */
public class FRParticleFieldVersionTrigger extends BeforeUpgradeVersionTrigger {
  private final String _entityName;

  public FRParticleFieldVersionTrigger(int version, String entityName) {
    super(version);
    _entityName = entityName;
  }

  public void execute() {
    IBeforeUpgradeTable table = getTable(_entityName);
    DBTable entityTable = DBTable.forName(_entityName);
    if (table.exists() && entityTable != null && entityTable.getColumnDefinitions().containsKey("PARTICLE")) {
      table.getColumn("Particle").create();
    } else {
      PLLoggerCategory.SERVER_DATABASE_UPGRADE.info(getDescription() + ": nothing to add");
    }
  }

  public boolean hasVersionCheck() {
    return false;
  }

  public String getDescription() {
    return "Adds the Particle column to " + _entityName;
  }
}

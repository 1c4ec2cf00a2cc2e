// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.upgrade;

import gw.api.database.upgrade.after.AfterUpgradeVersionTrigger;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.datamodel.upgrade.IDatamodelChange;

import java.util.List;

/** One major version of the application's data model and the data changes that lead to it. */
public abstract class DatamodelUpgradeBase {
  private final int _majorVersion;

  protected DatamodelUpgradeBase(int majorVersion) {
    _majorVersion = majorVersion;
  }

  public int getMajorVersion() {
    return _majorVersion;
  }

  public abstract int getAssociatedPlatformMajorVersion();

  public abstract List<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>> getBeforeUpgradeDatamodelChanges();

  public abstract List<IDatamodelChange<? extends AfterUpgradeVersionTrigger>> getAfterUpgradeDatamodelChanges();
}

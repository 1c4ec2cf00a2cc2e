// Stand-in for the host platform's type of this name.
package gw.api.database.upgrade.after;

import gw.api.database.upgrade.VersionTrigger;
import gw.api.datamodel.upgrade.IDatamodelChange;

/** A trigger run after the schema of its version is in place. */
public abstract class AfterUpgradeVersionTrigger extends VersionTrigger implements IDatamodelChange<AfterUpgradeVersionTrigger> {
  protected AfterUpgradeVersionTrigger(int version) {
    super(version);
  }

  public AfterUpgradeVersionTrigger getDatamodelChange() {
    return this;
  }
}

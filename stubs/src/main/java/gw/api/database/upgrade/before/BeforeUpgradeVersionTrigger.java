// Stand-in for the host platform's type of this name.
package gw.api.database.upgrade.before;

import com.elnovio.pl.system.database.datamodel.DBTable;

import gw.api.database.upgrade.VersionTrigger;
import gw.api.datamodel.upgrade.IDatamodelChange;
import gw.entity.IEntityType;

/** A trigger run before the schema of its version is in place, through SQL table builders. */
public abstract class BeforeUpgradeVersionTrigger extends VersionTrigger implements IDatamodelChange<BeforeUpgradeVersionTrigger> {
  protected BeforeUpgradeVersionTrigger(int version) {
    super(version);
  }

  public BeforeUpgradeVersionTrigger getDatamodelChange() {
    return this;
  }

  /** The table of this name ("ab_" prefix optional, any case). */
  protected IBeforeUpgradeTable getTable(String name) {
    return new BeforeUpgradeTable(getConnection(), name);
  }

  /** The ID stored for a typekey code, or null when the typelist has no such code. */
  protected Integer getTypeKeyID(String typeList, String code) {
    return DBTable.typeKeyID(typeList, code);
  }

  /** The ID stored in the Subtype column for the entity type. */
  protected Integer getTypeKeyID(IEntityType type) {
    return DBTable.typeKeyID(type.getSubtypeTypeKey());
  }
}

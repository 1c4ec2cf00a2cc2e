// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database;

import com.elnovio.pl.system.database.upgrade.UpgradeManager;
import com.elnovio.pl.system.dependency.Dependencies;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.internal.entity.EntityPropertyImpl;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

/** The database's dependencies: the database (its SQL dialect and limits) and the upgrade manager. */
public class DatabaseDependencies extends Dependencies {
  private static final Database DATABASE = new Database();

  protected DatabaseDependencies() {
  }

  public static Database getDatabase() {
    return DATABASE;
  }

  public static UpgradeManager getUpgradeManager() {
    return get("UpgradeManager");
  }

  public static void setUpgradeManager(UpgradeManager value) {
    set("UpgradeManager", value);
  }

  /**
   * Orders entity types so that a type comes after every type it links to: inserting in this
   * order (and deleting in the reverse) never leaves a link to a missing row.
   */
  public static Comparator<IEntityType> getSafeOrderingTypeComparator() {
    return Comparator.<IEntityType>comparingInt(type -> depth(type.getRootType(), new HashSet<>())).thenComparing(IEntityType::getName);
  }

  private static int depth(IEntityType root, Set<IEntityType> visiting) {
    if (!visiting.add(root)) {
      return 0;
    }
    int depth = 0;
    for (IEntityType type : root.getAllTypesInHierarchy()) {
      for (IEntityPropertyInfo property : type.getEntityPropertyList()) {
        if (EntityPropertyImpl.of(property).isLink()) {
          IEntityType target = ((IEntityType) property.getFeatureType()).getRootType();
          if (!target.equals(root)) {
            depth = Math.max(depth, 1 + depth(target, visiting));
          }
        }
      }
    }
    visiting.remove(root);
    return depth;
  }
}

// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.query;

import com.elnovio.pl.system.database.impl.QueryImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.KeyableBean;

import gw.entity.IEntityType;

/** Finds any entity's bean by its public ID. */
public class CoreFinder extends Finder {
  public static void init() {
    PLDependencies.setCoreFinder(new CoreFinder());
  }

  /** The bean (in the shared read-only bundle) of that type with that public ID, or null. */
  public KeyableBean baseFindByPublicId(IEntityType type, String publicId) {
    QueryImpl<KeyableBean> query = new QueryImpl<>(type);
    query.getPrimaryTableObject().getRestriction().compareEquals(KeyableBean.PUBLICID_PROP.get(), publicId, true);
    return query.getProcessor().getAtMostOneRow();
  }
}

// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.bundle;

import gw.entity.IEntityType;
import gw.internal.entity.Database;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Key;

import java.util.Map;

/** A bundle whose beans can be read but not changed; the shared one serves query results. */
public class ReadOnlyBundle extends EntityBundleImpl {
  private static final ReadOnlyBundle SHARED = new ReadOnlyBundle();

  static {
    // The shared bundle keeps no bean of a row written or deleted since, nor of a cleared database.
    Database.get().addListener(new Database.RowListener() {
      public void rowWritten(IEntityType rootType, long id, Map<String, Object> row) {
        rowDeleted(rootType, id);
      }

      public void rowDeleted(IEntityType rootType, long id) {
        Key key = new Key(rootType, id);
        for (Bean bean : SHARED.getBeans()) {
          if (bean.getID().equals(key)) {
            SHARED.evict(bean);
          }
        }
      }

      public void cleared() {
        for (Bean bean : SHARED.getBeans()) {
          SHARED.evict(bean);
        }
      }
    });
  }

  public ReadOnlyBundle() {
    super(true);
  }

  public static ReadOnlyBundle getSharedInstance() {
    return SHARED;
  }
}

// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.bundle;

import entity.KeyableBean;

import gw.entity.IEntityType;
import gw.internal.entity.Database;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Key;

import java.util.Map;

/** A bundle whose beans can be read but not changed; the shared one serves query results. */
public class ReadOnlyBundle extends EntityBundleImpl {
  private static final ReadOnlyBundle SHARED = new ReadOnlyBundle();

  static {
    // A bean the shared bundle holds reads its row as last committed (one whose subtype changed is
    // dropped); it keeps no bean of a row deleted since, nor of a cleared database.
    Database.get().addListener(new Database.RowListener() {
      public void rowWritten(IEntityType rootType, long id, Map<String, Object> row) {
        Key key = new Key(rootType, id);
        for (Bean bean : SHARED.getBeans()) {
          KeyableBean held = (KeyableBean) bean;
          if (held.getID().equals(key) && held.getIntrinsicType().getName().equals("entity." + row.get(Database.SUBTYPE))) {
            held.getFieldValues().clear();
            held.getFieldValues().putAll(row);
            held.markCommitted();
          } else if (held.getID().equals(key)) {
            SHARED.evict(held);
          }
        }
      }

      public void rowDeleted(IEntityType rootType, long id) {
        Key key = new Key(rootType, id);
        for (Bean bean : SHARED.getBeans()) {
          if (bean.getID().equals(key)) {
            SHARED.evict(bean);
            ((KeyableBean) bean).detach();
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

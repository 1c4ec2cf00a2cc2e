// Stand-in helper of the host platform's community finders: the first saved bean of a type.
package com.elnovio.pl.domain.community;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import gw.entity.IEntityType;
import gw.internal.entity.Database;
import gw.pl.persistence.core.Key;

import java.util.Map;

class CommunityRows {
  /** The saved, not retired bean of the type with the lowest ID, in the read-only bundle; null if none. */
  @SuppressWarnings("unchecked")
  static <T> T first(IEntityType type) {
    Key first = null;
    for (Map<String, Object> row : Database.get().rows(type)) {
      Object retired = row.get("Retired");
      Key key = (Key) row.get("ID");
      if ((retired == null || ((Number) retired).longValue() == 0) && (first == null || key.compareTo(first) < 0)) {
        first = key;
      }
    }
    return first == null ? null : (T) EntityBundleImpl.getSharedInstance().loadBean(first);
  }
}

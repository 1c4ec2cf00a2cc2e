// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.entity;

import gw.pl.persistence.core.Key;

/** Key helpers. */
public class KeyUtil {
  private KeyUtil() {
  }

  /** The key with its entity type, e.g. "ABContact:12". */
  public static String toVerboseString(Key key) {
    return key == null ? "null" : key.getRootType().getRelativeName() + ":" + key.getValue();
  }
}

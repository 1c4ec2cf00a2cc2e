// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.typelist;

import typekey.ValidationLevel;

public class ValidationLevelUtil {
  /** True when level is set and is above other (any level is above none). */
  public static boolean exceedsLevel(ValidationLevel level, ValidationLevel other) {
    return level != null && (other == null || level.compareTo(other) > 0);
  }
}

// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.internal;

import gw.pl.persistence.core.Key;

/** The internal view of a GroupUser, implemented by that entity. */
public interface GroupUserInternal {
  Key getUserID();
}

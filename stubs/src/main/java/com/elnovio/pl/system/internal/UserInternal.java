// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.internal;

import gw.pl.persistence.core.Bean;

import typekey.SystemPermissionType;

/** The internal view of a User, implemented by that entity. */
public interface UserInternal {
  /** Whether the user's roles grant the permission (on the given bean, or in general when null). */
  boolean hasCustomPermission(Bean bean, SystemPermissionType permission);
}

// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.integration.messaging.dispatch;

import gw.entity.IEntityType;

/** Knows the message destinations' primary objects. */
public interface MessagingHelper {
  /** The primary object type of the destination, or null for an unknown destination. */
  IEntityType getPrimaryObjectType(int destId);

  IEntityType getDefaultPrimaryObjectType();
}

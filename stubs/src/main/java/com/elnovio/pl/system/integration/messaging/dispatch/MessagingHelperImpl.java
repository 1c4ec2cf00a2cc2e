// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.integration.messaging.dispatch;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.EventAware;

import gw.api.admin.MessageDestinationInfo;
import gw.api.admin.MessagingUtil;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Key;

/**
 * Destinations and their primary object types come from the application's settings; a
 * destination that names no primary object uses the default one.
 */
public abstract class MessagingHelperImpl implements MessagingHelper {
  public IEntityType getPrimaryObjectType(int destId) {
    MessageDestinationInfo destination = MessagingUtil.getDestination(destId);
    if (destination == null) {
      return null;
    }
    IEntityType type = destination.getPrimaryObjectType();
    return type != null ? type : getDefaultPrimaryObjectType();
  }

  /** Fires the resync event of the destination on the primary object with this ID, and commits. */
  protected void resyncPrimaryObject(int destID, long primaryObjectId) {
    IEntityType type = getPrimaryObjectType(destID);
    if (type == null) {
      throw new IllegalArgumentException("Unknown message destination " + destID);
    }
    Key key = new Key(type, primaryObjectId);
    EntityBundleImpl bundle = new EntityBundleImpl();
    Bean bean = bundle.loadBean(key);
    if (!(bean instanceof EventAware)) {
      throw new IllegalArgumentException("No " + type.getRelativeName() + " with ID " + primaryObjectId + " to resync");
    }
    firePrimaryObjectResyncEvent((EventAware) bean, destID, key);
    bundle.commit();
  }

  protected abstract void firePrimaryObjectResyncEvent(EventAware bean, int destID, Key primaryObjectId);
}

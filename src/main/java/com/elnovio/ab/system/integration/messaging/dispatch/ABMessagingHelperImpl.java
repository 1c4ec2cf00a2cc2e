/*
 * Specializes the messaging helper so that ABContact is the default primary object type. Resync
 * calls and resync events act only on destinations whose primary type is assignable to ABContact.
 * Name search of primary objects is switched off: canFindPrimaryObjectByName answers false and
 * findPrimaryObjectByName throws. getPrimaryObjectColumn maps ABContact types to the ABContact
 * link on Message and returns null for everything else.
 */
package com.elnovio.ab.system.integration.messaging.dispatch;

import com.elnovio.pl.system.entity.ResyncEvent;
import com.elnovio.pl.system.integration.messaging.dispatch.MessagingHelperImpl;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.ABContact;
import entity.EventAware;
import entity.KeyableBean;
import entity.Message;

import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Key;

public class ABMessagingHelperImpl extends MessagingHelperImpl implements ABMessagingHelper {

  @Override
  public IEntityType getDefaultPrimaryObjectType() {
    return ABContact.TYPE.get();
  }

  //========================================================================================
  // Resync handling
  //========================================================================================

  @Override
  public void resyncABContact (int destID, long abcontactId ) {
    // A destination with no primary type, or one not assignable to ABContact, is skipped without
    // error and nothing is resynced.
    IEntityType primaryObjectType = getPrimaryObjectType(destID);
    if (primaryObjectType != null && TypeUtil.isNominallyOrStructurallyAssignable(ABContact.TYPE.get(), primaryObjectType)) {
      resyncPrimaryObject(destID, abcontactId);
    }
  }

  //========================================================================================
  // Search handling
  //========================================================================================

  public KeyableBean findPrimaryObjectByName (IEntityType primaryObjectType, String searchString) {
    // ContactManager has no way of searching for a contact by a single field.  So searching capability from the toolbar is disabled.
    throw new UnsupportedOperationException("ContactManager has no way of searching for a contact by a single field.  So searching capability from the toolbar is disabled.");
  }

  public boolean canFindPrimaryObjectByName ( IEntityType primaryObjectType ) {
    return false;
  }

  public ILinkPropertyInfo getPrimaryObjectColumn ( IEntityType primaryObjectType ) {
    // Subtypes of ABContact also match, because the check is assignability and not equality.
    // Callers must handle the null returned for other types.
    if (TypeUtil.isNominallyOrStructurallyAssignable(ABContact.TYPE.get(), primaryObjectType)) {
      return Message.ABCONTACT_PROP.get();
    }
    return null;
  }

  /**
   * A null bean gives a null name rather than an exception.
   */
  public String getSafeOrderObjectName ( KeyableBean safeOrderObject ) {
    if (safeOrderObject != null) {
      return safeOrderObject.getDisplayName();
    }
    return null;
  }

  @Override
  protected void firePrimaryObjectResyncEvent( EventAware keyableBean, int destID, Key primaryObjectId ) {
    // A ResyncEvent named ABContactResync, carrying the destination and the primary object key, is
    // queued on the bean only for ABContact-typed destinations. Other destinations get no event.
    IEntityType entityType = getPrimaryObjectType(destID);
    if (entityType != null && TypeUtil.isNominallyOrStructurallyAssignable(ABContact.TYPE.get(), entityType)) {
      InternalMethods.asEventAwareInternal(keyableBean).addEvent(new ResyncEvent("ABContactResync", destID, primaryObjectId));
    }
  }

}

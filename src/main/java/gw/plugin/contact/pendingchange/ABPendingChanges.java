package gw.plugin.contact.pendingchange;

import entity.ABContact;
import entity.PendingContactCreate;
import entity.PendingContactUpdate;

import gw.pl.persistence.core.Bundle;

/**
 * This interface is used to implement specific logic behind approving and rejecting the pending change for a specific ABContact type.
 */
public interface ABPendingChanges {
  /**
   * Perform logic that is needed to approve a pending create that is aligned with this integration mapper
   *
   * @param pcreate      the change object
   * @param changebundle the change bundle
   */
  public void performPendingCreate( PendingContactCreate pcreate, Bundle changebundle );

  /**
   * Perform logic that is needed to reject a pending create that is aligned with this integration mapper
   *
   * @param pcreate      the change object
   * @param changebundle the change bundle
   */
  public void rejectPendingCreate( PendingContactCreate pcreate, Bundle changebundle );

  /**
   * Perform logic that is needed to approve a pending update that is aligned with this integration mapper
   *
   * @param pupdate      the change object
   * @param changebundle the change bundle
   */
  public void performPendingUpdate( PendingContactUpdate pupdate, Bundle changebundle );

  /**
   * Perform logic that is needed to reject a pending update that is aligned with this integration mapper
   *
   * @param pupdate      the change object
   * @param changebundle the change bundle
   */
  public void rejectPendingUpdate( PendingContactUpdate pupdate, Bundle changebundle );

  /**
   * Apply XML to an entity
   *
   * @param xmlBackedInstance the xmlBackedInstance contains change items
   * @param abContact the enttity object that pending change applied to
   */
  public ABContact applyXmlToABContact( String xmlBackedInstance, ABContact abContact );
}

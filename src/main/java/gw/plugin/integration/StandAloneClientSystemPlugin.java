package gw.plugin.integration;

import entity.ABContact;
import entity.MessageContext;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.AsyncMessageType;
import gw.plugin.ClientSystemPlugin;

import manifold.internal.runtime.Bootstrap;

/**
 * A ClientSystemPlugin with no client system behind it. Every notification does nothing, no
 * asynchronous message is ever created, and every contact is reported as deletable. Contact
 * changes handled by this plugin reach no other application.
 */
public class StandAloneClientSystemPlugin implements ClientSystemPlugin, IGosuClassObject {
  static {
    // Runs once, when the class is initialized, before any method of the class can run.
    Bootstrap.init();
  }

  /**
   * Notifies your client system when two contacts are merged. See ClientSystemPlugin.
   *
   * @param keptId Link ID of the ABContact that was kept.
   * @param retiredId Link ID of the ABContact that was retired.
   * @param transactionId the transaction ID.
   */
  @Override
  public void mergeContacts(String keptId, String retiredId, String transactionId) {}

  /**
   * Notifies your client system when an ABContact has been changed. See ClientSystemPlugin.
   *
   * @param contact the updated ABContact.
   * @param changes the changes made to the contact.
   * @param transactionId the transaction ID.
   */
  @Override
  public void updateContact(ABContact contact, String changes, String transactionId) {}

  /**
   * Notifies your client system when an ABContact has been deleted.
   *
   * @param contact the deleted ABContact.
   * @param transactionId the transaction ID.
   */
  @Override
  public void removeContact(ABContact contact, String transactionId) {}

  /**
   * Determines whether a specific contact, identified by its link ID, is deletable from your client system.
   * See ClientSystemPlugin.
   *
   * @param linkID link ID of the contact to check for deletability.
   * @return always true.
   */
  @Override
  public boolean isContactDeletable(String linkID) {
    // there is no client system, so every contact can be deleted
    return true;
  }

  /**
   * Notifies your client system when a pending contact change was rejected. See ClientSystemPlugin.
   *
   * @param contextXml the pending change context XML.
   */
  @Override
  public void rejectPendingChange(String contextXml) {}

  /**
   * Notifies your client system when a pending contact change is approved. See ClientSystemPlugin.
   *
   * @param contextXml the pending change context XML.
   * @param abuidContainerXml the address book UID container XML.
   */
  @Override
  public void approvePendingChange(String contextXml, String abuidContainerXml) {}

  /**
   * Creates an asynchronous {@link MessageContext} message for the given {@link ABContact}. See ClientSystemPlugin.
   *
   * @param messageContext the {@link MessageContext} to create the message in.
   * @param contact the {@link ABContact} the message is about.
   * @param type the type of the asynchronous message.
   */
  @Override
  public void createAsyncMessage(final MessageContext messageContext, final ABContact contact, final AsyncMessageType type) { }

  /**
   * Reports the runtime type of this instance, or of the subclass if one is used.
   */
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}

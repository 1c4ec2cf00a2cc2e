package gw.plugin;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.ABContact;
import entity.MessageContext;

/**
 * Keeps a client system informed of contact changes, and asks it whether a contact may be deleted.
 */
public interface ClientSystemPlugin extends InternalPlugin {
  void mergeContacts(String keptId, String retiredId, String transactionId);

  void updateContact(ABContact contact, String changes, String transactionId);

  void removeContact(ABContact contact, String transactionId);

  boolean isContactDeletable(String linkID) throws ContactCommunicationException;

  void rejectPendingChange(String contextXml);

  void approvePendingChange(String contextXml, String abuidContainerXml);

  void createAsyncMessage(MessageContext messageContext, ABContact contact, AsyncMessageType type);
}

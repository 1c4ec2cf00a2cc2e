package gw.plugin.integration;

import entity.ABContact;
import entity.MessageContext;

import gw.api.contact.IAddressBookUIDContainer;
import gw.plugin.AsyncMessageType;
import gw.plugin.ClientSystemPlugin;
import gw.webservice.ab.ab900.abclientapi.ABClientAPIAddressBookUIDContainerUtil;
import gw.webservice.contactapi.beanmodel.XmlBackedInstance;

/**
 * A client system plugin whose messages are EventFiredAction XML for one target system: the
 * application that records itself as a contact's ExternalUpdateApp when it changes the contact.
 */
public abstract class AbstractClientSystemPlugin implements ClientSystemPlugin {
  /** The ID of the client application this plugin informs. */
  protected abstract String getTargetSystemID();

  /** The contact as the XML the target system reads. */
  protected abstract XmlBackedInstance populateXMLFromABContact(ABContact contact);

  /** Fills the UID container sent with an approval. */
  public void appSpecificInitAddressBookUIDContainer(IAddressBookUIDContainer container, ABContact contact) {
    ABClientAPIAddressBookUIDContainerUtil.init(container, contact);
  }

  /** Whether the kept contact of a merge is sent as an update; the merge itself always is. */
  public boolean isSendUpdateOnMerge() {
    return false;
  }

  public void createAsyncMessage(MessageContext messageContext, ABContact contact, AsyncMessageType type) {
    switch (type) {
      case UPDATE:
        EventFiredMessageUtil.createUpdateMessage(messageContext, getTargetSystemID(), this, () -> populateXMLFromABContact(contact));
        break;
      case REMOVE:
        EventFiredMessageUtil.createRemoveMessage(messageContext, getTargetSystemID());
        break;
      case REJECT_CHANGE:
        EventFiredMessageUtil.createRejectChangeMessage(messageContext, getTargetSystemID());
        break;
    }
  }
}

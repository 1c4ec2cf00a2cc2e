package gw.api.webservice.ab.messagingTools;

import com.elnovio.ab.system.dependency.ABDependencies;
import com.elnovio.ab.system.integration.messaging.dispatch.ABMessagingHelper;
import com.elnovio.pl.system.webservices.SOAPServiceUtil;

import entity.ABContact;

import gw.api.webservice.exception.DataConversionException;
import gw.api.webservice.messagingTools.MessagingToolsImpl;
import gw.lang.PublishInGosu;

/**
 * Web services interface for AddressBook messaging tools.
 */
@PublishInGosu()
public class ABMessagingToolsImpl extends MessagingToolsImpl {

  /**
   * Resync ABContact outbound messages
   *
   * @param destID ID of the messaging destination
   * @param abcontactID public ID of the ABContact to resync
   */
  public void resyncABContact (int destID, String abcontactID)
  throws DataConversionException {
    // An unknown public id fails here, with this utility's exception, before the helper is called.
    ABContact abcontact = (ABContact) SOAPServiceUtil.loadByPublicIdOrThrow(ABContact.TYPE.get(), abcontactID);
    try {
      // The helper is keyed by the internal id, not the public id.
      getABMessagingHelper().resyncABContact(destID, abcontact.getID().getValue());
    } catch (Exception e) {
      // Any helper failure becomes a RuntimeException that carries only the message. The original
      // cause and stack trace are not kept.
      throw new RuntimeException(e.getMessage());
    }
  }

  private ABMessagingHelper getABMessagingHelper ()
  {
    return ABDependencies.getMessagingHelper();
  }
}

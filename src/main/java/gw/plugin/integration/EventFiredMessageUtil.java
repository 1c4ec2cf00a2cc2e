/*
 * Decides which EventFiredAction message, if any, to add to a MessageContext for one target system
 * when an ABContact is updated, removed or has a pending change rejected. Each entry point reads
 * the contact from the context root and the current pending-change context from the
 * pending-changes web util extension. It then compares the contact's ExternalUpdateApp with
 * targetSystemID to tell whether the target system itself caused the change. From that it sends an
 * approve or reject action carrying marshalled context XML, an update action built from a
 * supplier, a merge or remove action, or nothing.
 */
package gw.plugin.integration;

import entity.ABContact;
import entity.MessageContext;

import gw.api.contact.IPendingChangeContext;
import gw.api.extension.ABExtensionInterfacesEnhancement;
import gw.api.util.HistoryUtil;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.IFunction0;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.integration.action.EventFiredAction;
import gw.plugin.integration.action.types.complex.ApprovePendingChangeAction;
import gw.plugin.integration.action.types.complex.MergeAction;
import gw.plugin.integration.action.types.complex.RejectPendingChangeAction;
import gw.plugin.integration.action.types.complex.RemoveAction;
import gw.plugin.integration.action.types.complex.UpdateAction;
import gw.web.IPendingChangesWebUtil;
import gw.web.IPendingChangesWebUtilExtensions;
import gw.webservice.ab.ab900.abclientapi.ABClientAPIAddressBookUIDContainerUtil;
import gw.webservice.contactapi.beanmodel.XmlBackedInstance;
import gw.xml.XmlElement;
import gw.xml.ws.WsiExportableUtil;

import java.util.Objects;

import manifold.internal.runtime.Bootstrap;

public class EventFiredMessageUtil implements IGosuClassObject {
  static {
    Bootstrap.init();
  }

  @gw.lang.Deprecated(value = "Please use the version that takes an AbstractClientSystemPlugin", version = "9.0.0")
  public static void createUpdateMessage(MessageContext messageContext, String targetSystemID, IFunction0<XmlBackedInstance> getUpdateXml) {
    // Forwards with a null plugin, so the UID container is filled by
    // ABClientAPIAddressBookUIDContainerUtil and updates caused by a merge are never sent.
    EventFiredMessageUtil.createUpdateMessage(messageContext, targetSystemID, null, getUpdateXml);
  }

  public static void createUpdateMessage(MessageContext messageContext, String targetSystemID, AbstractClientSystemPlugin plugin, IFunction0<XmlBackedInstance> getUpdateXml) {
    // Every lookup is null-guarded, so a missing context, extension or util leaves
    // contactChangeContext null and routes the call to the plain update checks below.
    ABContact ab = (ABContact) (messageContext == null ? null : messageContext.getRoot());
    IPendingChangesWebUtilExtensions utilExtensions = ABExtensionInterfacesEnhancement.getIPendingChangesWebUtilExtensions();
    IPendingChangesWebUtil util = utilExtensions == null ? null : utilExtensions.getInstance();
    IPendingChangeContext contactChangeContext = util == null ? null : util.getClientChangeContext();

    if (contactChangeContext != null) {
      // When there is a pending-change context and only history changed, no message is created at
      // all.
      if (onlyHistoryChanged(ab)) {
        return;
      }

      //make sure the message we're getting are for the system that responded back!
      if (Objects.equals(ab == null ? null : ab.getExternalUpdateApp(), targetSystemID)) {
        // The target system raised the pending change, so it gets an approve action carrying the
        // marshalled change context and the contact's AddressBook UID container, and no update
        // message follows.
        var ctxXml = new XmlElement("PendingChangeContext");
        WsiExportableUtil.marshal(ctxXml, contactChangeContext);

        var abUIDContainer = ABExtensionInterfacesEnhancement.getIAddressBookUIDContainerFactory().newInstance();

        // A supplied plugin may fill the container in its own way; otherwise the default util
        // fills it.
        if (plugin != null) {
          plugin.appSpecificInitAddressBookUIDContainer(abUIDContainer, ab);
        } else {
          ABClientAPIAddressBookUIDContainerUtil.init(abUIDContainer, ab);
        }

        XmlElement abContainerXml = new XmlElement("AddressBookUIDContainer");
        WsiExportableUtil.marshal(abContainerXml, abUIDContainer);

        ApprovePendingChangeAction approvePendingChangeAction = new ApprovePendingChangeAction();
        approvePendingChangeAction.setContextXml(ctxXml.asUTFString());
        approvePendingChangeAction.setAbuidcontainerXml(abContainerXml.asUTFString());

        var xml = new EventFiredAction(approvePendingChangeAction);
        messageContext.createMessage(xml.asUTFString());
        return;
      }

      //a pending create from another app is not sent on
      IType pendingCreateType = TypeSystem.getByFullName("entity.PendingContactCreate", "_default_");
      // A pending create raised by another app stops here, matched by the relative name of
      // entity.PendingContactCreate. Other pending changes fall through to the update checks.
      if (Objects.equals(contactChangeContext.getChangeEntityTypeName(), pendingCreateType == null ? null : pendingCreateType.getRelativeName())) {
        return;
      }
    }

    //changes made by the target app itself are only sent back for approved creates
    if (Objects.equals(ab == null ? null : ab.getExternalUpdateApp(), targetSystemID)
      && !Objects.equals(messageContext == null ? null : messageContext.getEventName(), "ABContactCreatedApproved")) {
      // For example, when ExternalUpdateApp equals targetSystemID and the event is
      // ABContactChanged, nothing is sent. The same contact with ABContactCreatedApproved goes on
      // to the update check.
      return;
    }

    if (shouldSendUpdateEvent(ab, plugin)) {
      // The update XML supplier is called only after every filter has passed, so filtered events
      // never build the XML.
      XmlBackedInstance xmlBI = getUpdateXml.invoke();
      UpdateAction updateAction = new UpdateAction();
      updateAction.setUpdateXml(xmlBI.asUTFString());
      var xml = new EventFiredAction(updateAction);
      messageContext.createMessage(xml.asUTFString());
    }
  }

  /**
   * An update caused by a merge is sent only when a plugin opts in through isSendUpdateOnMerge and
   * more than history changed. Every other update is sent.
   */
  static boolean shouldSendUpdateEvent(ABContact ab, AbstractClientSystemPlugin plugin) {
    if (ABExtensionInterfacesEnhancement.getIMergeContactsWebUtilExtensions().getInstance().updateIsFromMerge(ab)) {
      if((plugin != null && plugin.isSendUpdateOnMerge()) && !onlyHistoryChanged(ab) ) {
        return true;
      }
      return false;
    }
    return true;
  }

  public static void createRemoveMessage(MessageContext messageContext, String targetSystemID) {
    ABContact ab = (ABContact) (messageContext == null ? null : messageContext.getRoot());
    IPendingChangesWebUtilExtensions utilExtensions = ABExtensionInterfacesEnhancement.getIPendingChangesWebUtilExtensions();
    IPendingChangesWebUtil util = utilExtensions == null ? null : utilExtensions.getInstance();
    IPendingChangeContext contactChangeContext = util == null ? null : util.getClientChangeContext();
    //handles removes from create rejection
    if (Objects.equals(ab == null ? null : ab.getExternalUpdateApp(), targetSystemID)) {
      // When the target system owns the change, a removal with a pending-change context becomes a
      // reject action, which covers a rejected create. With no context nothing is sent.
      if (contactChangeContext != null) {
        XmlElement existingPendingChangeContextXml = new XmlElement("PendingChangeContext");
        WsiExportableUtil.marshal(existingPendingChangeContextXml, contactChangeContext);
        var rejectPendCreateAction = new RejectPendingChangeAction();
        rejectPendCreateAction.setContextXml(existingPendingChangeContextXml.asUTFString());
        var xml = new EventFiredAction(rejectPendCreateAction);
        messageContext.createMessage(xml.asUTFString());
      }
    }
    //a pending change context from another app: nothing is sent
    else if (contactChangeContext != null) {
      //no-op
    }
    else {
      // With no pending-change context, a contact that has a replacement contact is reported as a
      // merge with the kept and retired link IDs. Otherwise a plain remove action is sent.
      EventFiredAction action = null;
      ABContact replacementContact = ab == null ? null : ab.getReplacementContact();
      if (replacementContact != null) {
        var mergeAction = new MergeAction();
        mergeAction.setKeptId(replacementContact.getLinkID());
        mergeAction.setRetiredId(ab.getLinkID());
        action = new EventFiredAction(mergeAction);
      } else {
        action = new EventFiredAction(new RemoveAction());
      }
      messageContext.createMessage(action.asUTFString());
    }
  }

  public static void createRejectChangeMessage(MessageContext messageContext, String targetSystemID) {
    ABContact ab = (ABContact) (messageContext == null ? null : messageContext.getRoot());
    IPendingChangesWebUtilExtensions utilExtensions = ABExtensionInterfacesEnhancement.getIPendingChangesWebUtilExtensions();
    IPendingChangesWebUtil util = utilExtensions == null ? null : utilExtensions.getInstance();
    IPendingChangeContext contactChangeContext = util == null ? null : util.getClientChangeContext();
    //if this app caused the pending change, tell it the change was rejected
    if (Objects.equals(ab == null ? null : ab.getExternalUpdateApp(), targetSystemID)) {
      if (contactChangeContext != null) {
        XmlElement existingPendingChangeContextXml = new XmlElement("PendingChangeContext");
        WsiExportableUtil.marshal(existingPendingChangeContextXml, contactChangeContext);
        var rejectPendingChangeAction = new RejectPendingChangeAction();
        rejectPendingChangeAction.setContextXml(existingPendingChangeContextXml.asUTFString());
        var xml = new EventFiredAction(rejectPendingChangeAction);
        messageContext.createMessage(xml.asUTFString());
      }
    }
  }

  /**
   * Used by the update path and the merge check to skip contacts whose changes HistoryUtil reports
   * as history only.
   */
  static boolean onlyHistoryChanged(ABContact ab) {
    return HistoryUtil.onlyHistoryChangesForContact(ab);
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}

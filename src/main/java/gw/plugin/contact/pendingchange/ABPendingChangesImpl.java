package gw.plugin.contact.pendingchange;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.ABContact;
import entity.PendingContactChange;
import entity.PendingContactCreate;
import entity.PendingContactUpdate;

import gw.api.extension.ABExtensionInterfacesEnhancement;
import gw.pl.persistence.core.Bundle;
import gw.transaction.AbstractBundleTransactionCallback;
import gw.web.PendingChangesWebUtil;
import gw.webservice.abcontactapihelpers.ABFactory;
import gw.webservice.contactapi.abcontactapihelpers.core.BeanPopulator;
import gw.webservice.contactapi.beanmodel.XmlBackedInstance;

/**
 * Pending changes sent through the contact web service: the contact is credited to the application
 * that sent the change, so history and the messages back name it, and an approved update applies
 * its change XML with the web service's populators and contact mapper.
 */
public class ABPendingChangesImpl implements ABPendingChanges {

  public void performPendingCreate(PendingContactCreate pcreate, Bundle changebundle) {
    contactOf(pcreate, changebundle);
  }

  public void rejectPendingCreate(PendingContactCreate pcreate, Bundle changebundle) {
    contactOf(pcreate, changebundle);
  }

  public void performPendingUpdate(PendingContactUpdate pupdate, Bundle changebundle) {
    ABContact contact = contactOf(pupdate, changebundle);
    if (pupdate.getChangeXML() != null && !pupdate.getChangeXML().isEmpty()) {
      applyXmlToABContact(pupdate.getChangeXML(), contact);
      contact.setExternalUpdateApp(pupdate.getApplication());
    }
  }

  public void rejectPendingUpdate(PendingContactUpdate pupdate, Bundle changebundle) {
    contactOf(pupdate, changebundle);
  }

  /**
   * The approver has seen the change against the current contact, so the values the sender read
   * are not verified again.
   */
  public ABContact applyXmlToABContact(String xmlBackedInstance, ABContact abContact) {
    XmlBackedInstance xml = XmlBackedInstance.parse(xmlBackedInstance);
    abContact.setExternalUpdateUser(xml.getExternal_UpdateUser());
    abContact.setExternalUpdateApp(xml.getExternal_UpdateApp());
    BeanPopulator<ABContact> populator = new ABFactory().updateContact(abContact, xml, false);
    ABExtensionInterfacesEnhancement.getIContactIntegrationMapperFactoryExtensions_ab1000().get().populateABContactFromXML(populator);
    return populator.getBean();
  }

  /**
   * Also makes the change the client change context of the commit that resolves it (the one that
   * deletes it), so that its messages go back to the application as the answer.
   */
  private ABContact contactOf(PendingContactChange change, Bundle bundle) {
    ABContact contact = bundle.add(change.getABContact());
    contact.setExternalUpdateApp(change.getApplication());
    ((EntityBundleImpl) bundle).addBundleTransactionCallback(new AbstractBundleTransactionCallback() {
      public void afterSetIds(Bundle committing) {
        if (((EntityBundleImpl) committing).isForDelete(change.getID())) {
          PendingChangesWebUtil.setClientChangeContext(() -> change.getIntrinsicType().getRelativeName());
        }
      }

      public void afterCommit(Bundle committed) {
        PendingChangesWebUtil.setClientChangeContext(null);
      }
    });
    return contact;
  }
}

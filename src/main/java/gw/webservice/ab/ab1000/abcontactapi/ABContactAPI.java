/*
 * Publishes the contact operations as web service methods, each handing
 * ExceptionHandler.handleExceptions one lambda and returning what it gives back. The lambda calls
 * the ABContactAPIUtil method of the same name with the same arguments. The class has no fields,
 * so calls share no state here and may come in any order. It checks none of its arguments itself.
 */
package gw.webservice.ab.ab1000.abcontactapi;

import gw.webservice.ab.ab900.abcontactapi.ABContactAPIDocumentSearchSpec;
import gw.webservice.ab.ab900.abcontactapi.ABContactAPISearchSpec;
import gw.webservice.ab.ab900.abcontactapi.ABContactAPIValidateCreateContactResult;
import gw.webservice.contactapi.beanmodel.XmlBackedInstance;

import java.util.List;

import typekey.ContactBidiRel;

/**
 * The contact web service: each operation runs the ABContactAPIUtil job of its name, retried on a
 * concurrent change, other failures reported as SOAP sender faults.
 */
public class ABContactAPI {
  /**
   * Passing a lambda rather than the result lets handleExceptions decide when the ABContactAPIUtil
   * call runs and handle what it throws; every other method here follows this shape.
   */
  public AddressBookUIDContainer createContact(XmlBackedInstance xml) {
    return ExceptionHandler.handleExceptions(() -> ABContactAPIUtil.createContact(xml));
  }

  public AddressBookUIDContainer createContactPendingApproval(XmlBackedInstance xml, IABContactAPIPendingContactChange context) {
    return ExceptionHandler.handleExceptions(() -> ABContactAPIUtil.createContactPendingApproval(xml, context));
  }

  public AddressBookUIDContainer updateContact(XmlBackedInstance xml) {
    return ExceptionHandler.handleExceptions(() -> ABContactAPIUtil.updateContact(xml));
  }

  /**
   * The operation has no result, so the lambda returns null only to fit the value-returning shape
   * the other calls use, and that null is thrown away.
   */
  public void updateContactPendingApproval(XmlBackedInstance xml, IABContactAPIPendingContactChange context) {
    ExceptionHandler.handleExceptions(() -> {
      ABContactAPIUtil.updateContactPendingApproval(xml, context);
      return null;
    });
  }

  public ABContactAPIValidateCreateContactResult validateCreateContact(XmlBackedInstance xml) {
    return ExceptionHandler.handleExceptions(() -> ABContactAPIUtil.validateCreateContact(xml));
  }

  /**
   * The wrapper's generic result comes back boxed and is unboxed to the boolean returned.
   */
  public boolean removeContact(XmlBackedInstance xml) {
    return ExceptionHandler.handleExceptions(() -> ABContactAPIUtil.removeContact(xml));
  }

  public XmlBackedInstance retrieveContact(String linkID) {
    return ExceptionHandler.handleExceptions(() -> ABContactAPIUtil.retrieveContact(linkID));
  }

  /**
   * The requested relationship kinds are passed on unchanged; which contacts they select is up to
   * ABContactAPIUtil.
   */
  public IRelatedContactInfoContainer retrieveRelatedContacts(String linkID, ContactBidiRel[] relationships) {
    return ExceptionHandler.handleExceptions(() -> ABContactAPIUtil.retrieveRelatedContacts(linkID, relationships));
  }

  public IABContactAPISearchResultContainer searchContact(IABContactAPISearchCriteria criteria, ABContactAPISearchSpec spec) {
    return ExceptionHandler.handleExceptions(() -> ABContactAPIUtil.searchContact(criteria, spec));
  }

  public IABContactAPIFindDuplicatesResultContainer findDuplicates(XmlBackedInstance xml, ABContactAPISearchSpec spec) {
    return ExceptionHandler.handleExceptions(() -> ABContactAPIUtil.findDuplicates(xml, spec));
  }

  public String getReplacementAddress(String linkID) {
    return ExceptionHandler.handleExceptions(() -> ABContactAPIUtil.getReplacementAddress(linkID));
  }

  public String getReplacementContact(String linkID) {
    return ExceptionHandler.handleExceptions(() -> ABContactAPIUtil.getReplacementContact(linkID));
  }

  public IABContactAPIDocumentSearchResultContainer retrieveDocumentsForContact(String linkID, IABContactAPIDocumentSearchCriteria criteria, ABContactAPIDocumentSearchSpec spec) {
    return ExceptionHandler.handleExceptions(() -> ABContactAPIUtil.retrieveDocumentsForContact(linkID, criteria, spec));
  }

  public List<IABContactAPISpecialistService> getSpecialistServices(String linkID) {
    return ExceptionHandler.handleExceptions(() -> ABContactAPIUtil.getSpecialistServices(linkID));
  }
}

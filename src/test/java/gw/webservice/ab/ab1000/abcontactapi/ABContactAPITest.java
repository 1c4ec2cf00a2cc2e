/*
 * Exercises the contact web service API end to end: creating, updating, validating, removing,
 * retrieving, searching and duplicate finding, plus address and contact replacement lookups,
 * documents and specialist services, and the exception and transaction-ID wrappers. Requests are
 * XML contact instances built by the helpers, a full new person or a change keyed by LinkID, and
 * results are read back through the API utility's LinkID lookup. Role permissions and the
 * transaction ID are changed inside tests to check refusals and repeat detection.
 */
package gw.webservice.ab.ab1000.abcontactapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.exception.ConcurrentDataChangeException;

import entity.ABContact;
import entity.ABContactContact;
import entity.ABContactDocumentLink;
import entity.ABContactSpecialistService;
import entity.ABContactTag;
import entity.ABPerson;
import entity.Address;
import entity.Document;
import entity.MergedContactPair;
import entity.PendingContactUpdate;
import entity.SpecialistService;

import gw.api.database.Queries;
import gw.api.util.TransactionIdUtil;
import gw.api.webservice.exception.AlreadyExecutedException;
import gw.api.webservice.exception.BadIdentifierException;
import gw.api.webservice.exception.EntityStateException;
import gw.api.webservice.exception.PermissionException;
import gw.api.webservice.exception.RequiredFieldException;
import gw.api.webservice.exception.SOAPSenderException;
import gw.pl.persistence.core.Bundle;
import gw.webservice.ab.ab1000.abcontactapi.ABContactAPIResults.PendingContactChangeContext;
import gw.webservice.ab.ab900.abcontactapi.ABContactAPIDocumentSearchSpec;
import gw.webservice.ab.ab900.abcontactapi.ABContactAPISearchSpec;
import gw.webservice.ab.ab900.abcontactapi.ABContactAPISubtypeFilter;
import gw.webservice.contactapi.GWXmlBackedInstanceCoreEnhancement;
import gw.webservice.contactapi.beanmodel.XmlBackedInstance;

import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.ContactBidiRel;
import typekey.ContactCreationApprovalStatus;
import typekey.ContactRel;

class ABContactAPITest extends StartedApplication {
  private final ABContactAPI api = new ABContactAPI();

  static XmlBackedInstance person(String lastName) {
    // A null last name drops the LastName field, which validateCreateContact rejects; the contact
    // and its address carry External_PublicIDs cc:1 and cc:2.
    return XmlBackedInstance.parse("<XmlBackedInstance EntityType='ABPerson' External_UpdateApp='cc'><Field Name='FirstName' Value='Ann'/>"
        + (lastName == null ? "" : "<Field Name='LastName' Value='" + lastName + "'/>") + "<Field Name='External_PublicID' Value='cc:1'/>"
        + "<Fk Name='PrimaryAddress'><XmlBackedInstance EntityType='Address'><Field Name='AddressLine1' Value='1 Main St'/>"
        + "<Field Name='City' Value='Springfield'/><Field Name='External_PublicID' Value='cc:2'/></XmlBackedInstance></Fk>"
        + "<Array Name='Tags'><XmlBackedInstance EntityType='ABContactTag'><Field Name='Type' Value='client'/></XmlBackedInstance></Array></XmlBackedInstance>");
  }

  static XmlBackedInstance withLinkID(String linkID, String entityType, String fields) {
    // The fields text is inserted verbatim, so an empty string gives a request with only the
    // LinkID.
    return XmlBackedInstance.parse("<XmlBackedInstance EntityType='" + entityType + "'><Field Name='LinkID' Value='" + linkID + "'/>" + fields + "</XmlBackedInstance>");
  }

  ABPerson create(String lastName) {
    // Reloads the created contact through the ContactABUID the API returns.
    return (ABPerson) ABContactAPIUtil.findContactByLinkID(api.createContact(person(lastName)).ContactABUID);
  }

  @Test
  void createContact() {
    AddressBookUIDContainer uids = api.createContact(person("Lee"));
    ABPerson contact = (ABPerson) ABContactAPIUtil.findContactByLinkID(uids.ContactABUID);
    assertEquals("Lee", contact.getLastName());
    assertEquals("Springfield", contact.getPrimaryAddress().getCity());
    assertEquals("client", contact.getTags()[0].getType().getCode());
    assertEquals(ContactCreationApprovalStatus.TC_APPROVED, contact.getCreateStatus());
    // Three UID tuples come back; index 1 is the address, matched by its External_PublicID cc:2
    // and its new LinkID.
    assertEquals(3, uids.AddressBookUIDTuples.length);
    assertEquals("cc:2", uids.AddressBookUIDTuples[1].External_PublicID);
    assertEquals(contact.getPrimaryAddress().getLinkID(), uids.AddressBookUIDTuples[1].LinkID);

    XmlBackedInstance withLinkID = person("Lee");
    GWXmlBackedInstanceCoreEnhancement.updateFieldValue(withLinkID, "LinkID", "ab:1");
    // A create request that already carries a LinkID is refused.
    assertThrows(SOAPSenderException.class, () -> api.createContact(withLinkID));
    ABContact pending = ABContactAPIUtil.findContactByLinkID(api.createContactPendingApproval(person("Kim"), new PendingContactChangeContext()).ContactABUID);
    assertEquals(ContactCreationApprovalStatus.TC_PENDING_APPROVAL, pending.getCreateStatus());
    // The context is empty, so the application cc recorded on the pending change comes from
    // External_UpdateApp.
    assertEquals("cc", pending.getPendingContactChanges()[0].getApplication());
    // Creating a tagged contact needs the tag permission too
    setRolePermissions("Superuser", "abview,abcreate");
    PermissionException denied = assertThrows(PermissionException.class, () -> api.createContact(person("Lee")));
    assertTrue(denied.getMessage().contains("Client"), denied.getMessage());
    // Only Lee and the pending Kim exist; the refused create added no person.
    assertEquals(2, Queries.createQuery(ABPerson.TYPE.get()).select().getCount());
  }

  @Test
  void updateContact() {
    ABPerson contact = create("Lee");
    XmlBackedInstance update = withLinkID(contact.getLinkID(), "ABPerson", "<Field Name='LastName' Value='Park' OrigValue='Lee'/>"
        + "<Array Name='ContactAddresses'><XmlBackedInstance EntityType='ABContactAddress' Action='ADD'><Fk Name='Address'>"
        + "<XmlBackedInstance EntityType='Address'><Field Name='City' Value='Shelbyville'/></XmlBackedInstance></Fk></XmlBackedInstance></Array>");
    // The update renames Lee to Park and adds a second address record, in Shelbyville.
    api.updateContact(update);
    contact = (ABPerson) ABContactAPIUtil.findContactByLinkID(contact.getLinkID());
    assertEquals("Park", contact.getLastName());
    assertEquals("Shelbyville", contact.getContactAddresses()[0].getAddress().getCity());
    // Sending the same update again throws; it still carries OrigValue Lee while the stored last
    // name is now Park.
    assertThrows(EntityStateException.class, () -> api.updateContact(update));

    String vendorLinkID = api.createContact(XmlBackedInstance.parse("<XmlBackedInstance EntityType='ABCompanyVendor'><Field Name='Name' Value='Acme'/>"
        + "<Array Name='Tags'><XmlBackedInstance EntityType='ABContactTag'><Field Name='Type' Value='vendor'/></XmlBackedInstance></Array></XmlBackedInstance>")).ContactABUID;
    XmlBackedInstance rename = withLinkID(vendorLinkID, "ABCompanyVendor", "<Field Name='Name' Value='Acme Ltd'/>");
    // Through the pending path, the stored name stays Acme and the new name waits in the pending
    // change XML.
    api.updateContactPendingApproval(rename, new PendingContactChangeContext());
    ABContact vendor = ABContactAPIUtil.findContactByLinkID(vendorLinkID);
    assertEquals("Acme", vendor.getName());
    assertTrue(((PendingContactUpdate) vendor.getPendingContactChanges()[0]).getChangeXML().contains("Acme Ltd"));
    // While that pending change is open, a direct update of the same vendor throws
    // EntityStateException.
    assertThrows(EntityStateException.class, () -> api.updateContact(rename));
    // An unknown LinkID is reported as a bad identifier.
    assertThrows(BadIdentifierException.class, () -> api.updateContact(withLinkID("none", "ABPerson", "")));
  }

  @Test
  void validateCreateContact() {
    assertTrue(api.validateCreateContact(XmlBackedInstance.parse("<XmlBackedInstance EntityType='ABCompany'><Field Name='Name' Value='Acme'/></XmlBackedInstance>")).isValid());
    assertFalse(api.validateCreateContact(person(null)).isValid());
    // The invalid result explains why, here the missing last name.
    assertEquals("A person needs a last name to be created.", api.validateCreateContact(person(null)).getErrorMessage());
  }

  @Test
  void removeContact() {
    ABPerson contact = create("Lee");
    assertTrue(api.removeContact(withLinkID(contact.getLinkID(), "ABPerson", "")));
    // The contact is retired rather than gone; the true argument lets the lookup find retired
    // contacts.
    assertTrue(ABContactAPIUtil.findContactByLinkID(contact.getLinkID(), true).isRetired());
    assertThrows(BadIdentifierException.class, () -> api.removeContact(withLinkID("none", "ABPerson", "")));
  }

  @Test
  void retrieveContact() {
    ABPerson lee = create("Lee");
    ABPerson kim = create("Kim");
    Bundle bundle = new EntityBundleImpl();
    ABContactContact relation = new ABContactContact(bundle);
    relation.setSrcABContact(bundle.add(lee));
    relation.setRelABContact(bundle.add(kim));
    // Lee is the source and Kim the related contact of an employer link.
    relation.setRel(ContactRel.TC_EMPLOYER);
    bundle.commit();

    String text = api.retrieveContact(lee.getLinkID()).asUTFString();
    assertTrue(text.contains("Name=\"LastName\" Value=\"Lee\"") && text.contains("Springfield") && text.contains("Value=\"client\""), text);
    assertEquals(lee.getLinkID(), GWXmlBackedInstanceCoreEnhancement.getLinkID(XmlBackedInstance.parse(text)));
    ContactBidiRel[] all = ContactBidiRel.getTypeKeys(false).toArray(new ContactBidiRel[0]);
    // Passing every bidirectional type as the filter, Lee sees Kim as a source relation and Kim
    // sees Lee as a target one.
    assertEquals(kim.getLinkID(), related(lee, all).SourceRelatedContacts.get(0).getContactLinkID());
    assertEquals(lee.getLinkID(), related(kim, all).TargetRelatedContacts.get(0).getContactLinkID());
    // An empty filter returns no relations.
    assertTrue(related(lee, new ContactBidiRel[0]).SourceRelatedContacts.isEmpty());
    // The address is named by its own LinkID inside the Fk, so its city is changed in place.
    api.updateContact(withLinkID(lee.getLinkID(), "ABPerson", "<Fk Name='PrimaryAddress'><XmlBackedInstance EntityType='Address'><Field Name='LinkID' Value='"
        + lee.getPrimaryAddress().getLinkID() + "'/><Field Name='City' Value='Shelbyville'/></XmlBackedInstance></Fk>"));
    assertTrue(api.retrieveContact(lee.getLinkID()).asUTFString().contains("Shelbyville"));
    assertEquals("Shelbyville", lee.getPrimaryAddress().getCity());
    // Without the view right, retrieval is refused.
    setRolePermissions("Superuser", "abcreate");
    assertThrows(PermissionException.class, () -> api.retrieveContact(lee.getLinkID()));
  }

  ABContactAPIResults.RelatedContactInfoContainer related(ABContact contact, ContactBidiRel[] filter) {
    return (ABContactAPIResults.RelatedContactInfoContainer) api.retrieveRelatedContacts(contact.getLinkID(), filter);
  }

  @Test
  void searchContact() {
    create("Lee");
    create("Lee");
    create("Kim");
    ABContactAPIResults.SearchCriteria criteria = new ABContactAPIResults.SearchCriteria();
    criteria.ContactSubtype = typekey.ABContact.TC_ABPERSON;
    criteria.Keyword = "Lee";
    ABContactAPISearchSpec spec = new ABContactAPISearchSpec();
    spec.ChunkSize = 1;
    ABContactAPIResults.SearchResultContainer page = (ABContactAPIResults.SearchResultContainer) api.searchContact(criteria, spec);
    // Two Lees match, but ChunkSize 1 returns one per page while the total still counts both.
    assertEquals(2, page.getTotalResults());
    assertEquals(1, page.Results.size());
    // A search writes nothing, so its transaction ID may be sent again
    TransactionIdUtil.setTransactionId("s-1");
    try {
      api.searchContact(criteria, spec);
      assertEquals(2, api.searchContact(criteria, spec).getTotalResults());
    } finally {
      TransactionIdUtil.setTransactionIdNull();
    }
  }

  @Test
  void findDuplicates() {
    ABPerson lee = create("Lee");
    create("Kim");
    ABContactAPIResults.FindDuplicatesResultContainer found = (ABContactAPIResults.FindDuplicatesResultContainer) api.findDuplicates(person("Lee"), new ABContactAPISearchSpec());
    // Only Lee matches the incoming Lee; Kim differs by last name.
    assertEquals(1, found.Results.size());
    assertEquals(lee.getLinkID(), ((ABContactAPIResults.FindDuplicatesResult) found.Results.get(0)).LinkID);
    // Searching with Lee's own retrieved record finds no duplicates.
    assertEquals(0, api.findDuplicates(api.retrieveContact(lee.getLinkID()), new ABContactAPISearchSpec()).getTotalResults());
    ABContactAPISearchSpec noPersons = new ABContactAPISearchSpec();
    noPersons.SubtypeFilter = new ABContactAPISubtypeFilter(List.of(typekey.ABContact.TC_ABPERSON));
    // Naming ABPerson in the subtype filter leaves no results, as only persons exist.
    assertEquals(0, api.findDuplicates(person("Lee"), noPersons).getTotalResults());
  }

  @Test
  void replacements() {
    Bundle bundle = new EntityBundleImpl();
    // Each address names the LinkID of the one replacing it: a by b, b by c, c by none.
    Address a = address(bundle, "a", "b");
    Address b = address(bundle, "b", "c");
    address(bundle, "c", null);
    bundle.commit();
    bundle = new EntityBundleImpl();
    bundle.add(a).remove();
    bundle.add(b).remove();
    bundle.commit();
    // With a and b removed, the lookup follows a to b to c and returns c, the address that
    // remains.
    assertEquals("c", api.getReplacementAddress("a"));
    bundle = new EntityBundleImpl();
    // Pointing b back at a makes the chain a, b, a, and the lookup then throws
    // SOAPSenderException.
    bundle.add(b).setReplacingAddressLinkID("a");
    bundle.commit();
    assertThrows(SOAPSenderException.class, () -> api.getReplacementAddress("a"));

    ABPerson kept = create("Lee");
    ABPerson merged = create("Lee");
    bundle = new EntityBundleImpl();
    MergedContactPair pair = new MergedContactPair(bundle);
    pair.setKeptContact(bundle.add(kept));
    pair.setRetiredContact(bundle.add(merged));
    bundle.add(merged).remove();
    bundle.commit();
    // The merged pair maps the removed contact to the one kept.
    assertEquals(kept.getLinkID(), api.getReplacementContact(merged.getLinkID()));
  }

  static Address address(Bundle bundle, String linkID, String replacing) {
    Address address = new Address(bundle);
    address.setLinkID(linkID);
    address.setReplacingAddressLinkID(replacing);
    return address;
  }

  @Test
  void documentsAndServices() {
    ABPerson lee = create("Lee");
    Bundle bundle = new EntityBundleImpl();
    for (String name : new String[]{"one", "two"}) {
      Document document = new Document(bundle);
      document.setName(name);
      ABContactDocumentLink link = new ABContactDocumentLink(bundle);
      // Two documents are linked to Lee, so a ChunkSize of 1 shows one of a total of two.
      link.setABContact(bundle.add(lee));
      link.setDocument(document);
    }
    SpecialistService service = new SpecialistService(bundle);
    service.setCode("tow");
    service.setName("Towing");
    // Lee is tagged as a vendor in the same bundle that adds his specialist service.
    bundle.add(lee).setTagTypes(new typekey.ContactTagType[]{typekey.ContactTagType.TC_VENDOR});
    ABContactSpecialistService offered = new ABContactSpecialistService(bundle);
    offered.setABContact(bundle.add(lee));
    offered.setSpecialistService(service);
    bundle.commit();
    ABContactAPIDocumentSearchSpec spec = new ABContactAPIDocumentSearchSpec();
    spec.ChunkSize = 1;
    ABContactAPIResults.DocumentSearchResultContainer page = (ABContactAPIResults.DocumentSearchResultContainer)
        api.retrieveDocumentsForContact(lee.getLinkID(), new ABContactAPIResults.DocumentSearchCriteria(), spec);
    assertEquals(2, page.getTotalResults());
    assertEquals(1, page.Results.size());
    // The service is reported by its name, Towing, not by its code tow.
    assertEquals("Towing", ((ABContactAPIResults.SpecialistServiceInfo) api.getSpecialistServices(lee.getLinkID()).get(0)).Name);
  }

  @Test
  void callWrappers() {
    ABPerson lee = create("Lee");
    Bundle stale = new EntityBundleImpl();
    // The stale bundle reads Lee before the update below changes him, so its later commit meets a
    // changed row.
    stale.add(lee);
    api.updateContact(withLinkID(lee.getLinkID(), "ABPerson", "<Field Name='FirstName' Value='Bo'/>"));
    int[] calls = {0};
    // handleExceptions runs the block twice: the first run uses the stale bundle and does not
    // return, the second uses a fresh bundle and returns the updated first name Bo.
    assertEquals("Bo", ExceptionHandler.handleExceptions(() -> {
      Bundle bundle = calls[0]++ == 0 ? stale : new EntityBundleImpl();
      bundle.add(lee).setWorkPhone("4155550101");
      bundle.commit();
      return bundle.add(lee).getFirstName();
    }));
    assertEquals(2, calls[0]);
    // A bundle that read a contact removed since cannot save it back
    Bundle late = new EntityBundleImpl();
    ABContactTag tag = new ABContactTag(late);
    tag.setType(typekey.ContactTagType.TC_VENDOR);
    late.add(lee).addToTags(tag);
    late.add(lee).setWorkPhone("4155550102");
    assertTrue(api.removeContact(withLinkID(lee.getLinkID(), "ABPerson", "")));
    // The removal commits between this bundle's reads and its commit, so the commit throws.
    assertThrows(ConcurrentDataChangeException.class, late::commit);
    // Any other exception, here a NumberFormatException, comes out as SOAPSenderException.
    assertThrows(SOAPSenderException.class, () -> ExceptionHandler.handleExceptions(() -> Integer.parseInt("x")));
    create("Kim");
    TransactionIdUtil.setTransactionId("t-1");
    try {
      // The first create under t-1 succeeds; a second create with the same ID is refused as
      // already executed.
      api.createContact(person("Lee"));
      assertThrows(AlreadyExecutedException.class, () -> ABContactAPIUtil.createContact(person("Lee")));
    } finally {
      TransactionIdUtil.setTransactionIdNull();
    }
    assertThrows(RequiredFieldException.class, () -> ExceptionHandler.require(null, "LinkID"));
    ABContactAPISearchSpec spec = new ABContactAPISearchSpec();
    spec.StartRow = 5;
    // toSearchSpec keeps StartRow 5, and ChunkSize is 0 when never set.
    assertEquals(5, spec.toSearchSpec().getStartRow());
    assertEquals(0, spec.toSearchSpec().getChunkSize());
  }
}

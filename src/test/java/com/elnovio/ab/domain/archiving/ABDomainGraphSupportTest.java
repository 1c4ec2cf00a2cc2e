/*
 * Checks that purging a person removes the person and the rows that hang off it, and that a
 * contact is refused when it is merged, marked as not to be destroyed, or in a duplicate pair. The
 * first bundle builds the person and its related rows and is committed. The second bundle then
 * adds documents, a merge, a do-not-destroy flag and a retired review to those committed beans.
 * The test asserts the root purge order from ABDomainGraphSupport and tries the three refusals. It
 * then purges the person with reduced role permissions and checks which rows are deleted, which
 * remain, and the one message left behind.
 */
package com.elnovio.ab.domain.archiving;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.config.AppSettings;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.ABCompany;
import entity.ABContact;
import entity.ABContactContact;
import entity.ABContactScoringWorkItem;
import entity.ABContactTag;
import entity.ABPerson;
import entity.Address;
import entity.Document;
import entity.DuplicateContactPair;
import entity.KeyableBean;
import entity.Message;
import entity.ReviewSummary;

import gw.entity.IEntityType;
import gw.internal.entity.Database;
import gw.pl.persistence.core.Bundle;
import gw.plugin.integration.EventFiredMessageUtilTest;
import gw.plugin.personaldata.PersonalDataDestruction;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import typekey.ContactBidiRel;
import typekey.ContactTagType;
import typekey.DocumentSecurityType;
import typekey.ReviewCategory;

class ABDomainGraphSupportTest extends StartedApplication {
  @Test
  void purgesTheContactItsRowsAndMergedContactsOrRefuses() throws Exception {
    // A client app's destination: a purged contact gets its purge message and no remove message
    EventFiredMessageUtilTest.declareClientApps();
    // Destination 10 listens for both PersonalDataPurge and ABContactRemoved, so the single
    // message counted at the end shows that only the purge event was written.
    AppSettings.set("messaging.destinations", "10");
    AppSettings.set("messaging.destination.10.events", "PersonalDataPurge,ABContactRemoved");
    AppSettings.set("messaging.destination.10.plugin", EventFiredMessageUtilTest.App1.class.getName());
    Bundle bundle = new EntityBundleImpl();
    ABPerson person = person(bundle, "Smith");
    ABCompany employer = new ABCompany(bundle);
    employer.setName("Acme");
    tag(employer);
    Address home = address(bundle, person);
    Address work = address(bundle, person);
    person.addContactByRelationship(ContactBidiRel.TC_EMPLOYER, employer);
    new ABContactScoringWorkItem(bundle).setABContact(person);
    new Message(bundle).setABContact(person);
    ReviewSummary review = new ReviewSummary(bundle);
    review.setABContact(person);
    review.addNewCategoryScore(ReviewCategory.TC_QUALITY, 5);
    ReviewSummary withdrawn = new ReviewSummary(bundle);
    withdrawn.setABContact(person);
    ABPerson merged = person(bundle, "Smyth");
    ABPerson keptNew = person(bundle, "Kept");
    ABPerson paired = person(bundle, "Paired");
    DuplicateContactPair pair = new DuplicateContactPair(bundle);
    pair.setContact(paired);
    pair.setDuplicateContact(employer);
    // The first commit is needed because the second bundle works on the committed beans it adds
    // through more.add.
    bundle.commit();
    Bundle more = new EntityBundleImpl();
    // The person's own document is later expected to be deleted, while the shared one below stays
    // because it is also linked to the employer.
    Document own = document(more.add(person));
    Document shared = document(more.add(person));
    shared.addToABContacts(more.add(employer));
    // Replacing merged with the person makes merged a contact merged into it; the first refusal
    // and its later deletion both depend on this.
    more.add(merged).replaceWith(more.add(person));
    ABPerson kept = more.add(keptNew);
    kept.markDoNotDestroy(true);
    // The review is retired before the purge, yet it is still in the list of deleted rows, so
    // retired rows are purged along with live ones.
    more.add(withdrawn).remove();
    more.commit();

    // The category score is read before the purge because the review that holds it is deleted.
    KeyableBean categoryScore = review.getCategoryScores()[0];
    List<IEntityType> order = new ABDomainGraphSupport().getRootInfoIdsToPurge(person).stream().map(p -> p.getFirst()).collect(Collectors.toList());
    // Messages and scoring work items come first and addresses last in the order that
    // getRootInfoIdsToPurge returns its entity types.
    assertEquals(List.of(Message.TYPE.get(), ABContactScoringWorkItem.TYPE.get(), ABContactContact.TYPE.get(), Document.TYPE.get(), Address.TYPE.get()), order);

    PersonalDataDestruction destroyer = (PersonalDataDestruction) PLDependencies.getPluginConfig().getPlugin(PersonalDataDestruction.class);
    assertEquals("This contact was merged into the contact with link ID " + person.getLinkID() + " and can only be purged with it.",
        assertThrows(IllegalStateException.class, () -> destroyer.destroyContact(merged)).getMessage());
    assertEquals("The contact " + kept.getPublicID() + " is marked as not to be destroyed and cannot be purged.",
        assertThrows(IllegalStateException.class, () -> destroyer.destroyContact(kept)).getMessage());
    assertEquals("The contact cannot be purged while it is part of a possible duplicate pair.",
        assertThrows(IllegalStateException.class, () -> destroyer.destroyContact(paired)).getMessage());
    // The data protection officer purges documents it may not view too
    own.setSecurityType(DocumentSecurityType.TC_SENSITIVE);
    own.getBundle().commit();
    // The granted permissions do not include viewing documents, so the sensitive document is
    // removed without view access.
    setRolePermissions("Superuser", "abview,abviewsearch,abdelete,anytagview,anytagdelete");
    destroyer.destroyContact(person);

    for (KeyableBean gone : new KeyableBean[]{person, merged, home, work, own, review, categoryScore, withdrawn}) {
      assertNull(Database.get().read(gone.getID()), gone.toString());
    }
    for (KeyableBean stays : new KeyableBean[]{shared, employer, kept, paired}) {
      assertNotNull(Database.get().read(stays.getID()), stays.toString());
    }
    // The employer relationship's join row and the scoring work item are both gone, although the
    // employer itself survives.
    assertEquals(0, Database.get().rows(ABContactContact.TYPE.get()).size());
    assertEquals(0, Database.get().rows(ABContactScoringWorkItem.TYPE.get()).size());
    // The message created for the person is deleted, and the one row left is the purge message
    // found at destination 10.
    assertEquals(1, Database.get().rows(Message.TYPE.get()).size());
    Message purged = PLDependencies.getMessageFinder().findMessages(10).get(0);
    assertEquals("PersonalDataPurge", purged.getEventName());
    // The payload carries the purged contact's link ID, and the message has no contact ID because
    // that contact no longer exists.
    assertEquals(person.getLinkID(), purged.getPayload());
    assertNull(purged.getABContactID());
  }

  private static ABPerson person(Bundle bundle, String lastName) {
    ABPerson person = new ABPerson(bundle);
    person.setLastName(lastName);
    tag(person);
    return person;
  }

  private static void tag(ABContact contact) {
    ABContactTag tag = new ABContactTag(contact.getBundle());
    tag.setType(ContactTagType.TC_CLIENT);
    contact.addToTags(tag);
  }

  private static Address address(Bundle bundle, ABContact contact) {
    Address address = new Address(bundle);
    address.setAddressLine1("1 Main St");
    contact.addAddress(address);
    return address;
  }

  private static Document document(ABContact contact) throws Exception {
    Document document = new Document(contact.getBundle());
    document.setName("Letter");
    contact.addToDocuments(document);
    return document;
  }
}

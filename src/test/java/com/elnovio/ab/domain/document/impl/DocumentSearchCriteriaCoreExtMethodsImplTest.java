/*
 * Checks DocumentSearchCriteria searches over three documents by name or public ID, author, linked
 * contact, and security type. The invoice and letter are linked to one person, while inventory is
 * not linked. Each search runs on fresh criteria in their own bundle. After the role's permissions
 * are reduced, the sensitive document drops out of the results.
 */
package com.elnovio.ab.domain.document.impl;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.ABPerson;
import entity.Document;
import entity.DocumentSearchCriteria;
import entity.DocumentSecurityTypeSearchWrapper;

import org.junit.jupiter.api.Test;

import typekey.ContactTagType;
import typekey.DocumentSecurityType;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import static com.elnovio.ab.domain.addressbook.impl.ABContactImplTest.tagged;
import static com.elnovio.ab.domain.document.impl.DocumentCoreExtInternalMethodsImplTest.document;
import static org.junit.jupiter.api.Assertions.assertEquals;

class DocumentSearchCriteriaCoreExtMethodsImplTest extends StartedApplication {

  @Test
  void searchByNameAuthorContactAndSecurityType() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABPerson person = tagged(new ABPerson(bundle), "Jones", ContactTagType.TC_CLIENT);
    bundle.commit();
    EntityBundleImpl docs = new EntityBundleImpl();
    Document invoice = document(docs, "Invoice-7");
    invoice.setAuthor("Ann Lee");
    Document inventory = document(docs, "Inventory");
    inventory.setSecurityType(DocumentSecurityType.TC_SENSITIVE);
    Document letter = document(docs, "Letter");
    letter.setAuthor("Bob Ray");
    letter.setSecurityType(DocumentSecurityType.TC_UNRESTRICTED);
    docs.add(person).addToDocuments(new Document[]{invoice, letter});
    docs.commit();

    // "inv" matches both "Invoice-7" and "Inventory" although the case differs.
    assertEquals(Set.of(invoice, inventory), search(c -> c.setNameOrID("inv")));
    assertEquals(Set.of(letter), search(c -> c.setNameOrID(letter.getPublicID())));
    // "ann" matches the author "Ann Lee".
    assertEquals(Set.of(invoice), search(c -> c.setAuthor("ann")));
    assertEquals(Set.of(invoice, letter), search(c -> c.setABContact(person)));
    // Only inventory is not linked to the person.
    assertEquals(Set.of(inventory), search(c -> c.setNotABContact(person)));
    // The invoice, whose security type the test leaves unset, is found along with the sensitive
    // inventory.
    assertEquals(Set.of(invoice, inventory), search(c -> wrap(c, DocumentSecurityType.TC_SENSITIVE)));
    assertEquals(Set.of(invoice, inventory, letter), search(c -> { }));
    setRolePermissions("Superuser", "abview,docview");
    // With only abview and docview, the sensitive inventory is no longer returned.
    assertEquals(Set.of(invoice, letter), search(c -> { }));
    // A type the user may not view is not searched even when asked for
    assertEquals(Set.of(invoice), search(c -> wrap(c, DocumentSecurityType.TC_SENSITIVE)));
  }

  private static Set<Document> search(Consumer<DocumentSearchCriteria> criteria) {
    // A fresh bundle per search keeps one search's criteria and wrapper out of the next.
    DocumentSearchCriteria searchCriteria = new DocumentSearchCriteria(new EntityBundleImpl());
    criteria.accept(searchCriteria);
    Set<Document> found = new HashSet<>();
    for (Document document : searchCriteria.performSearch()) {
      found.add(document);
    }
    return found;
  }

  private static void wrap(DocumentSearchCriteria criteria, DocumentSecurityType type) {
    DocumentSecurityTypeSearchWrapper wrapper = new DocumentSecurityTypeSearchWrapper(criteria.getBundle());
    wrapper.setDocumentSecurityType(type);
    // The wrapper is tied to the criteria here and is not returned, so the search sees it only
    // through this link.
    wrapper.setDocumentSearchCriteria(criteria);
  }
}

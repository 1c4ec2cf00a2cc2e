/*
 * Checks which documents a contact lists. Documents made in several ways are linked to a saved
 * contact; then one is retired and the superuser's permissions are narrowed step by step, each
 * step hiding more. A second test checks the three contact document filters against a current and
 * an obsolete document.
 */
package gw.ab.document;

import com.elnovio.ab.StartedApplication;
import com.elnovio.ab.domain.document.impl.DocumentCoreExtInternalMethodsImpl;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.filters.BeanBasedQueryFilter;

import entity.ABPerson;
import entity.Document;

import org.junit.jupiter.api.Test;

import typekey.ContactTagType;
import typekey.DocumentSecurityType;

import java.io.ByteArrayInputStream;
import java.util.List;

import static com.elnovio.ab.domain.addressbook.impl.ABContactImplTest.tagged;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DocumentsUtilTest extends StartedApplication {

  @Test
  void documentsOfAContactLeaveOutRetiredAndNotPermitted() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABPerson person = tagged(new ABPerson(bundle), "Jones", ContactTagType.TC_CLIENT);
    bundle.commit();
    // The contact is saved first, and the documents are linked in a bundle of their own.
    EntityBundleImpl link = new EntityBundleImpl();
    ABPerson linked = link.add(person);
    // There are two creation paths, and both set the same author, as the assert after the commit
    // shows.
    Document plain = DocumentsUtil.initDocumentExistence(linked);
    Document open = DocumentsUtil.createDocumentCreationInfo(linked).getDocument();
    open.setSecurityType(DocumentSecurityType.TC_UNRESTRICTED);
    DocumentCoreExtInternalMethodsImpl content = (DocumentCoreExtInternalMethodsImpl) open.impl();
    // Uploading content to the document source reports success.
    assertTrue(content.addDocumentToDocumentSource(new ByteArrayInputStream("upload".getBytes())));
    Document sensitive = new Document(link);
    sensitive.setSecurityType(DocumentSecurityType.TC_SENSITIVE);
    Document retired = new Document(link);
    linked.addToDocuments(new Document[]{plain, open, sensitive, retired});
    link.commit();
    assertTrue(content.documentContentExistsForThis());
    assertEquals(List.of("su", "su"), List.of(plain.getAuthor(), open.getAuthor()));
    assertFalse(plain.isDMS());
    // The documents come back in the order they were added.
    assertEquals(List.of(plain, open, sensitive, retired), List.of(person.getDocuments()));

    EntityBundleImpl retire = new EntityBundleImpl();
    // Removing the document retires it, so it drops out of the list.
    retire.add(retired).remove();
    retire.commit();
    assertEquals(List.of(plain, open, sensitive), List.of(person.getDocuments()));
    // With docview but no further document permission, the sensitive document is hidden.
    setRolePermissions("Superuser", "abview,docview");
    assertEquals(List.of(plain, open), List.of(person.getDocuments()));
    // Without docview the unrestricted document is hidden as well, while the one with no security
    // type set stays.
    setRolePermissions("Superuser", "abview");
    assertEquals(List.of(plain), List.of(person.getDocuments()));
  }

  @Test
  void filtersSplitCurrentAndHiddenDocuments() {
    Document current = new Document(new EntityBundleImpl());
    Document obsolete = new Document(new EntityBundleImpl());
    obsolete.setObsolete(true);
    // The three filters come in order: current, all and hidden.
    BeanBasedQueryFilter[] filters = new ContactDocumentsFilterSet().getContactDocumentsFilters().getFilterOptions();
    assertEquals(List.of("Current documents", "All documents", "Hidden documents"),
        List.of(filters[0].toString(), filters[1].toString(), filters[2].toString()));
    // The current filter rejects the obsolete document, the all filter accepts both, and the
    // hidden filter accepts only the obsolete one.
    assertTrue(filters[0].applyFilter(current) && !filters[0].applyFilter(obsolete));
    assertTrue(filters[1].applyFilter(current) && filters[1].applyFilter(obsolete));
    assertTrue(!filters[2].applyFilter(current) && filters[2].applyFilter(obsolete));
  }
}

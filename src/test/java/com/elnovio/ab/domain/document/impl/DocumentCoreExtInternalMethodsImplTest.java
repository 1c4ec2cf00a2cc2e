/*
 * Checks how documents reach the configured metadata and content sources and how contacts link to
 * documents through ABContactDocumentLink rows. A recording metadata source is installed through
 * settings, and the test asserts the save, link and remove calls it receives, and that its
 * failures surface as exceptions. A second test links and unlinks documents between two contacts
 * and checks link rows, contact history, retirement of an unlinked document and refusal of
 * duplicate or unsaved links. A third test adds, updates and removes content through the
 * document's implementation object.
 */
package com.elnovio.ab.domain.document.impl;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import com.elnovio.pl.system.config.AppSettings;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.integration.plugins.PluginException;

import entity.ABContactDocumentLink;
import entity.ABPerson;
import entity.Document;
import entity.DocumentSearchCriteria;
import entity.DocumentSearchResult;
import entity.KeyableBean;

import gw.api.database.Queries;
import gw.api.webservice.exception.DuplicateKeyException;
import gw.document.documentdto.Documents;
import gw.entity.IEntityType;
import gw.plugin.document.IDocumentMetadataSource;
import gw.plugin.util.RemotableSearchResultSpec;

import org.junit.jupiter.api.Test;

import typekey.ContactTagType;
import typekey.CustomHistoryType;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import static com.elnovio.ab.domain.addressbook.impl.ABContactImplTest.tagged;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DocumentCoreExtInternalMethodsImplTest extends StartedApplication {
  /** The metadata source an integrator configures: it records what it is told. */
  public static class MetadataSource implements IDocumentMetadataSource {
    /**
     * Static, so calls from every test accumulate here until cleared.
     */
    static final List<String> CALLS = new ArrayList<>();
    public void saveDocument(Document document) { CALLS.add("save " + document.getName()); }
    public void removeDocument(Document document) { CALLS.add("remove " + document.getName()); }
    /**
     * failOn throws before add, so a failed link or unlink leaves no entry in CALLS.
     */
    public void linkDocumentToEntity(KeyableBean entity, Document document) { CALLS.add("link " + failOn(document)); }
    public DocumentSearchResult getDocumentsLinkedToEntity(KeyableBean entity) { return null; }
    public String[] getLinkedEntities(Document document, IEntityType type) { return new String[0]; }
    /**
     * Answers from recorded link calls, matched by document name only.
     */
    public boolean isDocumentLinkedToEntity(KeyableBean entity, Document document) { return CALLS.contains("link " + document.getName()); }
    public void unlinkDocumentFromEntity(KeyableBean entity, Document document) { CALLS.add("unlink " + failOn(document)); }
    private static String failOn(Document document) {
      // A document named Down makes the link and unlink calls fail.
      if (document.getName().equals("Down")) {
        throw new PluginException("The metadata source is down");
      }
      return document.getName();
    }
    public Documents searchDTODocuments(DocumentSearchCriteria criteria, RemotableSearchResultSpec spec) { return null; }
  }

  @Test
  void documentsAndTheirLinksGoToTheConfiguredMetadataSource() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABPerson jones = tagged(new ABPerson(bundle), "Jones", ContactTagType.TC_CLIENT);
    bundle.commit();
    AppSettings.set("plugin.IDocumentMetadataSource", MetadataSource.class.getName());
    // The plugin configuration is stopped after the setting changes so that later lookups use the
    // recording source.
    PLDependencies.getPluginConfig().stop();
    // Cleared after setup so that only the calls made below are compared.
    MetadataSource.CALLS.clear();

    EntityBundleImpl link = new EntityBundleImpl();
    Document letter = document(link, "Letter");
    ABContactDocumentLink row = new ABContactDocumentLink(link);
    row.setABContact(link.add(jones));
    row.setDocument(letter);
    link.commit();
    EntityBundleImpl remove = new EntityBundleImpl();
    remove.add(letter).remove();
    remove.commit();
    // The save comes from inserting the document, the link from committing the join row, and the
    // remove from removing the document, in that order.
    assertEquals(List.of("save Letter", "link Letter", "remove Letter"), MetadataSource.CALLS);
    // A link or unlink that the source fails is not taken as done
    EntityBundleImpl failing = new EntityBundleImpl();
    Document down = document(failing, "Down");
    // The plugin's exception reaches the caller of addToABContacts and removeFromABContacts.
    assertThrows(PluginException.class, () -> down.addToABContacts(failing.add(jones)));
    assertThrows(PluginException.class, () -> down.removeFromABContacts(failing.add(jones)));
  }

  @Test
  void contactsLinkDocumentsThroughJoinRows() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABPerson jones = tagged(new ABPerson(bundle), "Jones", ContactTagType.TC_CLIENT);
    ABPerson smith = tagged(new ABPerson(bundle), "Smith", ContactTagType.TC_CLIENT);
    bundle.commit();

    EntityBundleImpl link = new EntityBundleImpl();
    Document letter = document(link, "Letter");
    Document invoice = document(link, "Invoice");
    // Jones links to both documents and smith to the invoice, giving the three join rows counted
    // below.
    link.add(jones).addToDocuments(new Document[]{letter, invoice});
    link.add(smith).addToDocuments(invoice);
    link.commit();
    assertEquals(3, Queries.createQuery(ABContactDocumentLink.TYPE.get()).select().getCount());
    assertEquals(List.of(CustomHistoryType.TC_DOCUMENTASSOCIATED, CustomHistoryType.TC_DOCUMENTASSOCIATED),
        List.of(jones.getHistory()[0].getCustomType(), jones.getHistory()[1].getCustomType()));
    assertEquals(List.of(letter, invoice), List.of(jones.getDocuments()));
    assertEquals(List.of(jones), List.of(letter.getABContacts()));
    assertTrue(letter.hasLinkToABContact(jones) && invoice.hasLinkToABContact(smith));
    assertFalse(letter.hasLinkToABContact(smith));

    EntityBundleImpl again = new EntityBundleImpl();
    // Linking the same contact and document a second time is refused.
    assertThrows(DuplicateKeyException.class, () -> again.add(jones).addToDocuments(again.add(letter)));
    ABPerson unsaved = tagged(new ABPerson(again), "New", ContactTagType.TC_CLIENT);
    // A contact that is not yet saved cannot link to a document.
    assertThrows(IllegalArgumentException.class, () -> unsaved.addToDocuments(again.add(letter)));

    EntityBundleImpl unlink = new EntityBundleImpl();
    // The letter is linked only to jones, so unlinking it leaves it without contacts and it is
    // retired; the invoice stays because smith still links it.
    unlink.add(jones).removeFromDocuments(unlink.add(letter));
    unlink.add(jones).removeFromDocuments(unlink.add(invoice));
    unlink.commit();
    assertTrue(new EntityBundleImpl().add(letter).isRetired());
    assertFalse(new EntityBundleImpl().add(invoice).isRetired());
    assertEquals(0, jones.getDocuments().length);
    // The history holds two association entries and then two disassociation entries, so index 3 is
    // the second disassociation.
    assertEquals(CustomHistoryType.TC_DOCUMENTDISASSOCIATED, jones.getHistory()[3].getCustomType());
    assertEquals(List.of(smith), List.of(invoice.getABContacts()));

    EntityBundleImpl remove = new EntityBundleImpl();
    remove.add(invoice).remove();
    remove.commit();
    // Removing the invoice deletes its last join row, the one to smith.
    assertTrue(Queries.createQuery(ABContactDocumentLink.TYPE.get()).select().isEmpty());
    assertEquals(0, smith.getDocuments().length);
  }

  @Test
  void contentGoesToTheConfiguredContentSource() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Document letter = document(bundle, "Letter");
    bundle.commit();
    // The content methods are called on the document's implementation object, cast to this class.
    DocumentCoreExtInternalMethodsImpl content = (DocumentCoreExtInternalMethodsImpl) letter.impl();
    assertFalse(content.documentContentExistsForThis());
    // Updating content that does not exist returns false rather than creating it.
    assertFalse(content.updateDocumentInDocumentSource(stream("nothing yet")));
    assertTrue(content.addDocumentToDocumentSource(stream("first")));
    assertTrue(content.documentContentExistsForThis());
    assertTrue(content.updateDocumentInDocumentSource(stream("second")));
    assertTrue(content.removeDocumentFromDocumentSource());
    assertFalse(content.documentContentExistsForThis());

    // Content added here is deleted when the document itself is removed.
    content.addDocumentToDocumentSource(stream("kept until removed"));
    EntityBundleImpl remove = new EntityBundleImpl();
    remove.add(letter).remove();
    remove.commit();
    assertFalse(content.documentContentExistsForThis());
  }

  /**
   * Shared with the search criteria test.
   */
  static Document document(EntityBundleImpl bundle, String name) {
    Document document = new Document(bundle);
    document.setName(name);
    return document;
  }

  private static ByteArrayInputStream stream(String text) {
    return new ByteArrayInputStream(text.getBytes());
  }
}

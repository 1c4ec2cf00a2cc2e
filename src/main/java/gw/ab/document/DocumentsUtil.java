/*
 * Builds new Document beans for a contact and lists the documents linked to an entity. The two
 * factory methods create a Document in the contact's bundle, with the current user's display name
 * as author. getDocumentsFor reads links from the document metadata plugin when that plugin is
 * enabled and the bean is already stored. Otherwise it walks the bean's own join-table rows. Both
 * paths drop retired documents and documents whose security type is not permitted.
 */
package gw.ab.document;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.integration.plugins.PluginConfig;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.ABContact;
import entity.Document;
import entity.DocumentSearchResult;
import entity.KeyableBean;

import gw.api.util.TypeUtil;
import gw.document.DocumentCreationInfo;
import gw.document.DocumentsUtilBase;
import gw.entity.IArrayPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Bundle;
import gw.plugin.document.IDocumentMetadataSource;

import java.util.ArrayList;
import java.util.Set;

import typekey.DocumentSecurityType;

@PublishInGosu
public class DocumentsUtil extends DocumentsUtilBase {

  /**
   * Returns the creation info wrapping the new document rather than the document itself.
   */
  public static DocumentCreationInfo createDocumentCreationInfo(ABContact contact) {
    Document document = new Document(contact.getBundle());
    DocumentCreationInfo documentCreationInfo = new DocumentCreationInfo(document);
    document.setAuthor(PLDependencies.getCommonDependencies().getCurrentUser().getDisplayName());

    return documentCreationInfo;
  }

  public static Document initDocumentExistence(ABContact contact) {
    Document document = new Document(contact.getBundle());
    // Marks the document as not held in the DMS, a flag that createDocumentCreationInfo leaves
    // unset.
    document.setDMS(false);
    document.setAuthor(PLDependencies.getCommonDependencies().getCurrentUser().getDisplayName());

    return document;
  }

  public static Document[] getDocumentsFor(KeyableBean joinedBean,
                                           ILinkPropertyInfo docJoinTableLink,
                                           ILinkPropertyInfo joinedBeanJoinTableLink,
                                           IArrayPropertyInfo docJoinArrayLink,
                                           IArrayPropertyInfo joinedDocArrayLink) {
    // These asserts check that the four link descriptors fit together: both join-table links share
    // one owner type, the document link points at Document, and both array links hold that join
    // type. They run only when assertions are enabled.
    assert docJoinTableLink.getOwnersType().equals(joinedBeanJoinTableLink.getOwnersType());
    assert docJoinTableLink.getFeatureType_Entity().equals(Document.TYPE.get());

    assert docJoinArrayLink.getOwnersType().equals(Document.TYPE.get());
    assert docJoinArrayLink.getFeatureType().equals(docJoinTableLink.getOwnersType_Entity().getArrayType());

    assert TypeUtil.isNominallyOrStructurallyAssignable(joinedDocArrayLink.getOwnersType(), joinedBean.getIntrinsicType());
    assert joinedDocArrayLink.getFeatureType().equals(docJoinTableLink.getOwnersType_Entity().getArrayType());

    Set<DocumentSecurityType> permittedTypes = DocumentsUtilBase.getPermittedDocumentSecurityTypes();

    PluginConfig pluginConfig = PLDependencies.getPluginConfig();
    // A null plugin config counts as no plugin, so the join-table path is used.
    boolean usePlugin = pluginConfig != null && pluginConfig.isPluginEnabled(IDocumentMetadataSource.class);

    ArrayList<Document> docs = new ArrayList<Document>();
    // A new, uncommitted bean always takes the join-table path, even when the plugin is enabled.
    if (usePlugin && !joinedBean.isNew()) {
      IDocumentMetadataSource plugin = (IDocumentMetadataSource)pluginConfig.getPlugin(IDocumentMetadataSource.class);
      DocumentSearchResult result = plugin.getDocumentsLinkedToEntity(joinedBean);

      Bundle bundle = joinedBean.getBundle();
      for (Document doc : result.getSummaries()) {
        // Skip retired documents; add the rest to the bundle and mark them as retrieved from IDMS
        if (!doc.isRetired()) {
          // bundle.add returns the copy held in the joined bean's bundle, and the loop keeps
          // working with that copy.
          doc = bundle.add(doc);
          InternalMethods.asDocumentInternal(doc).setRetrievedFromIDMS();
          // Do client side security check.
          if (permittedTypes == null || doc.getSecurityType() == null || permittedTypes.contains(doc.getSecurityType()))
            docs.add(doc);
        }
      }
    } else {
      // Each join row is followed to its Document. The security rule matches the plugin path: a
      // null permitted set, or a null security type on the document, lets the document through.
      for (KeyableBean joinRow : (KeyableBean[]) joinedDocArrayLink.getAccessor().getValue(joinedBean)) {
        Document doc = (Document) docJoinTableLink.getAccessor().getValue(joinRow);
        if (!doc.isRetired() && (permittedTypes == null || doc.getSecurityType() == null || permittedTypes.contains(doc.getSecurityType())))
          docs.add(doc);
      }
    }

    return docs.toArray(new Document[docs.size()]);
  }

}

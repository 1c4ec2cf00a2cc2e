/*
 * Keeps contact-to-document links in an external document metadata source plugin, not the
 * database, while that plugin is enabled. initNew marks a new link as non-persisting when the
 * plugin is registered. afterDatabaseWrite then copies the bundle's insert or delete of the link
 * into the plugin, checking the plugin's current link state first. When the plugin calls succeed,
 * the bean is evicted from its bundle; a plugin failure is logged rather than rethrown.
 */
package com.elnovio.ab.domain.contact.impl;

import com.elnovio.pl.domain.document.DocumentJoiningBean;
import com.elnovio.pl.domain.document.impl.DocumentImpl;
import com.elnovio.pl.system.bundle.CommitCallback;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;
import com.elnovio.pl.system.integration.plugins.PluginConfig;
import com.elnovio.pl.system.integration.plugins.PluginException;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.ABContact;
import entity.Document;

import gw.ab.contact.entity.ABContactDocumentLink;
import com.elnovio.ab.system.logging.ABLoggerCategory;
import gw.api.system.PLLoggerCategory;
import gw.plugin.document.IDocumentMetadataSource;

/**
 * When a document is linked or unlinked, this updates the document metadata source plugin accordingly.
 */
public class ABContactDocumentLinkImpl extends AbstractVersionableBeanProxy implements DocumentJoiningBean, ABContactDocumentLink, CommitCallback {
  public ABContactDocumentLinkImpl(entity.ABContactDocumentLink owner) {
    super(owner);
  }

  @Override
  protected entity.ABContactDocumentLink getOwner() {
    return (entity.ABContactDocumentLink) super.getOwner();
  }

  @Override
  public void initNew() {
    super.initNew();
    // The plugin is looked up by the simple name of its interface, the same test
    // afterDatabaseWrite uses, so both methods agree on whether the link lives in the plugin.
    if (PLDependencies.getPluginConfig().isPluginEnabled(IDocumentMetadataSource.class.getSimpleName())) {
      markAsNotPersisting();
    }
  }

  @Override
  public void afterDatabaseWrite() {
    PluginConfig pluginConfig = PLDependencies.getPluginConfig();
    if (pluginConfig.isPluginEnabled(IDocumentMetadataSource.class.getSimpleName())) {
      // Relies on initNew having marked the link non-persisting under the same plugin condition;
      // it is checked only when assertions are enabled.
      assert (!canPersistToDatabase()) : "If " + IDocumentMetadataSource.class.getSimpleName() + " is registered, then all ABContactDocuments should be marked as non-persisting";
      try {
        IDocumentMetadataSource docAdapter = (IDocumentMetadataSource) PLDependencies.getPluginConfig().getPlugin(IDocumentMetadataSource.class.getSimpleName());
        ABContact contact = getOwner().getABContact();
        Document document = getOwner().getDocument();
        boolean documentLinkedToEntity = docAdapter.isDocumentLinkedToEntity(contact, document);

        // An insert links the pair only if the plugin does not already have it, and a delete
        // unlinks it only if the plugin still has it. An update, or an insert of a pair that is
        // already linked, leaves the plugin unchanged.
        if (InternalMethods.asBundleInternal(getBundle()).isForInsert(getID()) && !documentLinkedToEntity) {
          docAdapter.linkDocumentToEntity(contact, document);
        } else if (InternalMethods.asBundleInternal(getBundle()).isForDelete(getID()) && documentLinkedToEntity) {
          docAdapter.unlinkDocumentFromEntity(contact, document);
        }
        if (ABLoggerCategory.DOCUMENT_ADAPTER_PLUGIN.isDebugEnabled()) {
          ABLoggerCategory.DOCUMENT_ADAPTER_PLUGIN.debug("ABContactDocumentImpl.afterDatabaseWrite evicted " + getID() + '\n' + DocumentImpl.dumpDocBeansInBundle(getBundle()));
        }
        // Evict this bean
        InternalMethods.asBundleInternal(getOwner().getBundle()).evict(getID());
      } catch (PluginException e) {
        // A PluginException from any plugin call is logged with the contact's and document's IDs
        // and public IDs and is not rethrown, so the write goes on. The eviction above is skipped
        // in that case, because it comes after the call that failed.
        PLLoggerCategory.DOCUMENT_ADAPTER_PLUGIN.error(
            new DisplayKey("Java.Metadata.Validation.DuplicateLink").localize(new Object[]{
                ABContact.TYPE.get().getRelativeName(), getOwner().getABContact().getID(), getOwner().getABContact().getPublicID(),
                "Document", getOwner().getDocument().getID(), getOwner().getDocument().getPublicID()}));
      }
    }
  }
}

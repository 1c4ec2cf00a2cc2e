// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.document.impl;

import com.elnovio.pl.system.bundle.CommitCallback;
import com.elnovio.pl.system.bundle.RemoveCallback;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.integration.plugins.PluginConfig;

import entity.Document;

import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.plugin.document.IDocumentContentSource;

/**
 * The platform half of a Document: before removal its content leaves the configured content
 * source; with a metadata source configured, a saved document is handed to it and a removed one
 * taken from it; it knows whether it came from an external document system.
 */
public abstract class DocumentImpl implements RemoveCallback, CommitCallback {
  private final Document _owner;
  private boolean _retrievedFromIDMS;
  private boolean _removed;

  public DocumentImpl(Document owner) {
    _owner = owner;
  }

  protected Document getOwner() {
    return _owner;
  }

  protected Bundle getBundle() {
    return _owner.getBundle();
  }

  public void beforeRemove() {
    PluginConfig pluginConfig = PLDependencies.getPluginConfig();
    if (pluginConfig != null && pluginConfig.isPluginEnabled(IDocumentContentSource.class)) {
      IDocumentContentSource contentSource = (IDocumentContentSource) pluginConfig.getPlugin(IDocumentContentSource.class);
      if (contentSource.isDocument(_owner)) {
        contentSource.removeDocument(_owner);
      }
    }
    _removed = true;
    if (pluginConfig != null && pluginConfig.isPluginEnabled("IDocumentMetadataSource")) {
      handleMetadataRemoval(pluginConfig);
    }
  }

  public void afterDatabaseWrite() {
    PluginConfig pluginConfig = PLDependencies.getPluginConfig();
    if (!_removed && pluginConfig != null && pluginConfig.isPluginEnabled("IDocumentMetadataSource")) {
      handleMetadataSave(pluginConfig);
    }
  }

  public abstract void handleMetadataRemoval(PluginConfig pluginConfig);

  public abstract void handleMetadataSave(PluginConfig pluginConfig);

  public void setRetrievedFromIDMS() {
    _retrievedFromIDMS = true;
  }

  public boolean isRetrievedFromIDMS() {
    return _retrievedFromIDMS;
  }

  /** One line per document in the bundle: its ID and public ID. */
  public static String dumpDocBeansInBundle(Bundle bundle) {
    StringBuilder dump = new StringBuilder();
    for (Bean bean : bundle.getBeans()) {
      if (bean instanceof Document) {
        Document document = (Document) bean;
        dump.append("Document #").append(document.getID()).append(" [").append(document.getPublicID()).append("]\n");
      }
    }
    return dump.toString();
  }
}

// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.document.impl;

import com.elnovio.pl.system.integration.plugins.PluginException;

import java.io.InputStream;

/** Content of a document, kept by the configured IDocumentContentSource. */
public interface DocumentInternalMethods {
  boolean addDocumentToDocumentSource(InputStream content) throws PluginException;

  boolean updateDocumentInDocumentSource(InputStream content) throws PluginException;
}

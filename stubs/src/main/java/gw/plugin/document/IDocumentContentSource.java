// Stand-in for the host platform's type of this name.
package gw.plugin.document;

import entity.Document;

import java.io.InputStream;

/** Stores the content of documents. */
public interface IDocumentContentSource {
  boolean addDocument(InputStream content, Document document);

  boolean isDocument(Document document);

  boolean removeDocument(Document document);

  boolean updateDocument(Document document, InputStream content);
}

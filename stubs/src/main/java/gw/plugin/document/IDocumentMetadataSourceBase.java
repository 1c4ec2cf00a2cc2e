// Stand-in for the host platform's type of this name.
package gw.plugin.document;

import entity.Document;

/** Stores the metadata of documents outside the database. */
public interface IDocumentMetadataSourceBase {
  void saveDocument(Document document);

  void removeDocument(Document document);
}

// Stand-in for the host platform's type of this name.
package gw.document;

import entity.Document;

/** The document being created in a document creation page. */
public class DocumentCreationInfo {
  private final Document _document;

  public DocumentCreationInfo(Document document) {
    _document = document;
  }

  public Document getDocument() {
    return _document;
  }
}

// Stand-in for the host platform's document content store (an IDocumentContentSource): content kept per document, in memory.
package gw.plugin.document.impl;

import entity.Document;

import gw.plugin.document.IDocumentContentSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DocumentContentStore implements IDocumentContentSource {
  private final Map<Document, byte[]> _contents = new ConcurrentHashMap<>();

  public boolean addDocument(InputStream content, Document document) {
    _contents.put(document, read(content));
    return true;
  }

  public boolean isDocument(Document document) {
    return _contents.containsKey(document);
  }

  public boolean removeDocument(Document document) {
    return _contents.remove(document) != null;
  }

  public boolean updateDocument(Document document, InputStream content) {
    return _contents.replace(document, read(content)) != null;
  }

  private static byte[] read(InputStream content) {
    try {
      return content.readAllBytes();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}

// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.document;

import entity.Document;

import gw.api.database.IQueryBeanResult;

/** Searches documents. */
public interface DocumentFinderBase {
  /** The documents matching the search criteria. */
  IQueryBeanResult<Document> searchForDocuments(Object criteria);
}

// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.document.impl;

import com.elnovio.pl.domain.document.DocumentFinderBase;

import entity.Document;

import gw.api.database.IQueryBeanResult;

/** Searches the documents in the database; the application runs the query of its criteria. */
public abstract class DocumentFinderBaseImpl implements DocumentFinderBase {
  @SuppressWarnings("unchecked")
  public IQueryBeanResult<Document> searchForDocuments(Object criteria) {
    return performDBSearch(criteria);
  }

  protected abstract IQueryBeanResult performDBSearch(Object criteria);
}

// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.document.impl;

import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.database.Restriction;
import com.elnovio.pl.system.database.TableObject;
import com.elnovio.pl.system.database.impl.QueryImpl;

import entity.Document;
import entity.DocumentSearchCriteria;

import gw.document.DocumentsUtilBase;

import java.util.ArrayList;
import java.util.List;

import typekey.DocumentSecurityType;
import typekey.StringCriterionMode;

/** The platform half of DocumentSearchCriteria: the query on documents its criteria build. */
public class DocumentSearchCriteriaImpl {
  private final DocumentSearchCriteria _owner;

  public DocumentSearchCriteriaImpl(DocumentSearchCriteria owner) {
    _owner = owner;
  }

  protected DocumentSearchCriteria getOwner() {
    return _owner;
  }

  /** A query on Document restricted by addCriteria and to the legal security types (or none set). */
  public Query findDocuments() {
    Query query = new QueryImpl(Document.TYPE.get());
    addCriteria(query.getPrimaryTableObject());
    Restriction restriction = query.getPrimaryTableObject().getRestriction();
    restriction.createOrRestriction().compareEquals(Document.SECURITYTYPE_PROP.get(), null, true);
    for (DocumentSecurityType type : getLegalDocumentSecurityTypesForCurrentUser()) {
      restriction.createOrRestriction().compareEquals(Document.SECURITYTYPE_PROP.get(), type, true);
    }
    return query;
  }

  /** Hook: the restrictions of the criteria on the document table; the platform adds none. */
  public void addCriteria(TableObject documentTable) {
  }

  /**
   * The criteria's name matched against the document name in the given mode, or its public ID; the
   * two are ORed in a sub-select, apart from the branches findDocuments adds.
   */
  protected void addNameOrIDCriterion(TableObject documentTable, StringCriterionMode mode) {
    String nameOrId = _owner.getNameOrID();
    if (nameOrId != null && !nameOrId.isEmpty()) {
      Query matching = new QueryImpl(Document.TYPE.get());
      matching.getPrimaryTableObject().getRestriction().createOrRestriction().compareStrings(Document.NAME_PROP.get(), nameOrId, mode, true, true);
      matching.getPrimaryTableObject().getRestriction().createOrRestriction().compareEquals(Document.PUBLICID_PROP.get(), nameOrId, true);
      documentTable.getRestriction().joinQueryAsSubselect(Document.ID_PROP.get(), Document.ID_PROP.get(), matching);
    }
  }

  /** The security types the current user may see. */
  public List<DocumentSecurityType> getLegalDocumentSecurityTypesForCurrentUser() {
    return new ArrayList<>(DocumentsUtilBase.getPermittedDocumentSecurityTypes());
  }
}

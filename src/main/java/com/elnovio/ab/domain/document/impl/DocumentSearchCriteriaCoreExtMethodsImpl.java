/*
 * Extends the base document search criteria for document searches. It narrows the security types
 * the current user may search, and adds restrictions to the document table. Those restrictions are
 * a name-or-ID prefix, an author prefix, and inclusion or exclusion by link to a contact, built as
 * subselects over contact-document link rows. performSearch hands the owning criteria to the
 * document finder obtained from PLDependencies.
 */
package com.elnovio.ab.domain.document.impl;

import com.elnovio.commons.util.Relop;
import com.elnovio.pl.domain.document.impl.DocumentSearchCriteriaImpl;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.database.TableObject;
import com.elnovio.pl.system.database.impl.QueryImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.ABContact;
import entity.ABContactDocumentLink;
import entity.Document;
import entity.DocumentSearchCriteria;
import entity.DocumentSecurityTypeSearchWrapper;

import gw.api.database.IQueryBeanResult;
import gw.api.database.SubselectOption;

import java.util.ArrayList;
import java.util.List;

import typekey.DocumentSecurityType;
import typekey.StringCriterionMode;

public class DocumentSearchCriteriaCoreExtMethodsImpl extends DocumentSearchCriteriaImpl
{
  public DocumentSearchCriteriaCoreExtMethodsImpl(DocumentSearchCriteria owner)
  {
    super(owner);
  }

  public IQueryBeanResult<Document> performSearch()
  {
    return PLDependencies.getDocumentFinder().searchForDocuments( getOwner() );
  }

  @Override
  public List<DocumentSecurityType> getLegalDocumentSecurityTypesForCurrentUser()
  {
    DocumentSecurityTypeSearchWrapper[] includeSecurityTypesWrapper = getOwner().getDocumentSecurityTypes();
    // The base rule's list is fetched first because each named type is kept only if that list
    // contains it.
    List<DocumentSecurityType> legalSecurityTypes = super.getLegalDocumentSecurityTypesForCurrentUser();
    // Security types named on the criteria narrow the user's legal types to those named; a null or
    // empty array falls back to the base rule.
    if( includeSecurityTypesWrapper != null && includeSecurityTypesWrapper.length > 0 )
    {
      List<DocumentSecurityType> includeSecurityTypes = new ArrayList<DocumentSecurityType>();
      
      for( DocumentSecurityTypeSearchWrapper wrapper : includeSecurityTypesWrapper )
      {
         // Example: if the legal types are X and Y and the criteria name Y and Z, only Y is
         // returned. If none of the named types are legal, the result is an empty list rather than
         // the base list. A type named twice is added twice.
         if( legalSecurityTypes.contains( wrapper.getDocumentSecurityType() ) )
         {
           includeSecurityTypes.add( wrapper.getDocumentSecurityType() );
         }
      }
      return includeSecurityTypes;
    }
    
    return legalSecurityTypes;
  }

  @Override
  public void addCriteria(TableObject documentTable)
  {
    // Base restrictions go on the table first, and the prefix match on name or ID follows.
    super.addCriteria(documentTable);
    addNameOrIDCriterion(documentTable, StringCriterionMode.TC_STARTSWITH);

    if (getOwner().getAuthor() != null)
    {
      // Runs only when an author is given, and matches documents whose author starts with that
      // value.
      documentTable.getRestriction().compareStrings(
        Document.AUTHOR_PROP.get(),
        getOwner().getAuthor(),
        StringCriterionMode.TC_STARTSWITH,
        true, true);
    }

    // SQL equivalent of 'where document_id in (subquery)'

    // keep only documents linked to the contact
    if (getOwner().getABContact() != null)
    {
      ABContact contact = getOwner().getABContact();

      // The subquery selects link rows whose contact equals the criteria's contact.
      Query q = new QueryImpl(ABContactDocumentLink.TYPE.get());
      q.getPrimaryTableObject().getRestriction().compare(ABContactDocumentLink.ABCONTACT_PROP.get(), Relop.EQ_RELOP, contact, true);
      // Keeps a document only when its ID appears in the document column of those link rows.
      documentTable.getRestriction().joinQueryAsSubselect(Document.ID_PROP.get(), ABContactDocumentLink.DOCUMENT_PROP.get(), q);
    }
    // exclude documents linked to the contact
    if (getOwner().getNotABContact() != null)
    {
      ABContact contact = getOwner().getNotABContact();

      Query q = new QueryImpl(ABContactDocumentLink.TYPE.get());
      q.getPrimaryTableObject().getRestriction().compare(ABContactDocumentLink.ABCONTACT_PROP.get(), Relop.EQ_RELOP, contact, true);
      // Drops any document that has at least one link row to this contact. Both contact filters
      // can apply together when both are set.
      documentTable.getRestriction().joinQueryAsNotExistsSubselect(Document.ID_PROP.get(), ABContactDocumentLink.DOCUMENT_PROP.get(), q);
    }

  }



}

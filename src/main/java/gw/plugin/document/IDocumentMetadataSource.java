package gw.plugin.document;

import entity.Document;
import entity.DocumentSearchCriteria;
import entity.DocumentSearchResult;
import entity.KeyableBean;

import gw.document.documentdto.Documents;
import gw.entity.IEntityType;
import gw.lang.PublishInGosu;
import gw.plugin.util.RemotableSearchResultSpec;

import java.rmi.RemoteException;

/**
 * This interface provides methods for linking documents to entities and searching document metadata.
 */
@PublishInGosu
public interface IDocumentMetadataSource extends IDocumentMetadataSourceBase {

  /**
   * Links a document to an entity in the target system.
   *
   * @param entity the object that the Document document is being linked to
   * @param document  the document that is being attached to a entity
   */
  public void linkDocumentToEntity(KeyableBean entity, Document document);

  /**
   * Given an entity in the target system, this method returns all
   * the documents attached to that entity
   *
   * @param entity - the object returning all the documents attached to it
   *
   * @return the docs attached to the specified entity
   */
  public DocumentSearchResult getDocumentsLinkedToEntity(final KeyableBean entity);


  /**
   * Returns an array of entity equal to the type of type that the Document
   * document is attached to.
   *
   * @param document - the document to search for attachments
   * @param type - the type of the entity to search for on the other side of
   * the relationship.
   *
   * @return the list of the IDs associated to doc's entity
   */
  public String[] getLinkedEntities(final Document document, final IEntityType type);


  /**
   * Returns a boolean indicating if the document is attached to the passed-in entity
   *
   * @param entity - the entity whose document link is to be checked
   * @param document - the document that is or is not attached to the entity
   *
   * @return true if the document is attached to the entity, false otherwise
   */
  public boolean isDocumentLinkedToEntity(final KeyableBean entity, final Document document );


  /**
   * Unlinks a document attached to an entity.
   *
   * @param entity - The entity to remove the document from
   * @param document - the doc to remove
   */
  public void unlinkDocumentFromEntity(final KeyableBean entity, final Document document );
  
  
  /**
   * Searches the external system for Documents matching the various fields in the filter criteria.
   *
   * @param filterCriteria - The various fields to be used for the query.
   * @param resultSpec - A RemotableSearchResultSpec that contains the startindex and results per page of the results
   * @return A Documents corresponding to the search criteria
   * @throws RemoteException
   */
  public Documents searchDTODocuments(final DocumentSearchCriteria filterCriteria, final RemotableSearchResultSpec resultSpec) throws RemoteException;

}

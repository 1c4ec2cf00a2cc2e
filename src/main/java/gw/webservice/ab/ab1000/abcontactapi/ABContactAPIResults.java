/*
 * Holds the plain request and result objects the contact web service exchanges with clients.
 * Requests are turned into entity criteria or pending-change data in a given bundle. Results are
 * built by calling newInstance on an instance of the result class, which always returns a new
 * object, filled from the entity when one is passed, and leaves the instance it was called on
 * untouched. Containers keep a separately set total next to copies of the lists handed to them.
 */
package gw.webservice.ab.ab1000.abcontactapi;

import entity.ABContact;
import entity.ABContactSearchCriteria;
import entity.Document;
import entity.DocumentSearchCriteria;
import entity.PendingContactChange;
import entity.SpecialistService;

import gw.pl.persistence.core.Bundle;
import gw.webservice.contactapi.beanmodel.XmlBackedInstance;

import java.util.ArrayList;
import java.util.List;

import typekey.ContactBidiRel;

/**
 * The plain objects the web service exchanges: the requests it takes and the results it gives.
 * Each result class is also the factory of its kind (the extension-interface settings name it
 * for the factory interface).
 */
public class ABContactAPIResults {

  /** Search criteria: the contact subtype, the keyword (a person's last name or a name) and a first name. */
  public static class SearchCriteria implements IABContactAPISearchCriteria {
    public typekey.ABContact ContactSubtype;
    public String Keyword;
    public String FirstName;

    /**
     * Each call builds a new ABContactSearchCriteria in the given bundle and copies the three
     * fields as they are, nulls included, so an unset FirstName reaches the search as null.
     */
    public ABContactSearchCriteria toSearchCriteria(Bundle bundle) {
      ABContactSearchCriteria criteria = new ABContactSearchCriteria(bundle);
      criteria.setContactSubtype(ContactSubtype);
      criteria.setKeyword(Keyword);
      criteria.setFirstName(FirstName);
      return criteria;
    }
  }

  /** Document search criteria: a name or ID and an author, within the contact's documents. */
  public static class DocumentSearchCriteria implements IABContactAPIDocumentSearchCriteria {
    public String NameOrID;
    public String Author;

    /**
     * The contact is set on the entity criteria alongside NameOrID and Author; null fields are
     * copied as null.
     */
    public entity.DocumentSearchCriteria toSearchCriteria(Bundle bundle, ABContact contact) {
      entity.DocumentSearchCriteria criteria = new entity.DocumentSearchCriteria(bundle);
      criteria.setABContact(contact);
      criteria.setNameOrID(NameOrID);
      criteria.setAuthor(Author);
      return criteria;
    }
  }

  /** The context of a change waiting for approval: the application that asks for it. */
  public static class PendingContactChangeContext implements IABContactAPIPendingContactChange {
    public String Application;

    /**
     * Application wins when set; when it is null the value comes from the XML's
     * External_UpdateApp, itself possibly null.
     */
    public void populatePendingContactChange(PendingContactChange change, XmlBackedInstance xml, ABContact contact) {
      change.setABContact(contact);
      change.setApplication(Application != null ? Application : xml.getExternal_UpdateApp());
    }
  }

  /**
   * Base of the search containers: TotalResults is set apart from Results and is never derived
   * from its size, so a container can report a total of 250 while holding 25 results.
   */
  public static class ResultContainer<T> {
    public Integer TotalResults;
    public List<T> Results = new ArrayList<>();

    public Integer getTotalResults() {
      return TotalResults;
    }

    public void setTotalResults(Integer value) {
      TotalResults = value;
    }

    /**
     * Copies the list into a new ArrayList, so later changes to the caller's list don't reach
     * Results; a null list throws NullPointerException.
     */
    public void updateResults(List<T> list) {
      Results = new ArrayList<>(list);
    }
  }

  public static class SearchResultContainer extends ResultContainer<IABContactAPISearchResult>
      implements IABContactAPISearchResultContainer, IABContactAPISearchResultContainerFactory {
    /**
     * Returns a new empty container each time; the instance it is called on serves only as the
     * factory.
     */
    public IABContactAPISearchResultContainer newInstance() {
      return new SearchResultContainer();
    }
  }

  public static class FindDuplicatesResultContainer extends ResultContainer<IABContactAPIFindDuplicatesResult>
      implements IABContactAPIFindDuplicatesResultContainer, IABContactAPIFindDuplicatesResultContainerFactory {
    public IABContactAPIFindDuplicatesResultContainer newInstance() {
      return new FindDuplicatesResultContainer();
    }
  }

  public static class DocumentSearchResultContainer extends ResultContainer<IABContactAPIDocumentInfo>
      implements IABContactAPIDocumentSearchResultContainer, IABContactAPIDocumentSearchResultContainerFactory {
    public IABContactAPIDocumentSearchResultContainer newInstance() {
      return new DocumentSearchResultContainer();
    }
  }

  /** A contact found: its LinkID, subtype and name. */
  public static class SearchResult implements IABContactAPISearchResult, IABContactAPISearchResultFactory {
    public String LinkID;
    public typekey.ABContact Subtype;
    public String DisplayName;

    /**
     * Delegates to fill so FindDuplicatesResult can reuse the same copying for its own subclass
     * instance.
     */
    public IABContactAPISearchResult newInstance(ABContact contact) {
      return fill(new SearchResult(), contact);
    }

    /**
     * Generic in the result type so that a subclass instance goes in and comes out with its own
     * static type, letting the caller set extra fields without a cast; LinkID, subtype and display
     * name are read from the contact at call time.
     */
    static <R extends SearchResult> R fill(R result, ABContact contact) {
      result.LinkID = contact.getLinkID();
      result.Subtype = contact.getSubtype();
      result.DisplayName = contact.getDisplayName();
      return result;
    }
  }

  /** A possible duplicate, with whether it matched exactly. */
  public static class FindDuplicatesResult extends SearchResult implements IABContactAPIFindDuplicatesResult, IABContactAPIFindDuplicatesResultFactory {
    public boolean ExactMatch;

    /**
     * Fills the shared fields through fill, then records exactMatch as given; the flag is not
     * worked out here.
     */
    public IABContactAPIFindDuplicatesResult newInstance(ABContact contact, boolean exactMatch) {
      FindDuplicatesResult result = fill(new FindDuplicatesResult(), contact);
      result.ExactMatch = exactMatch;
      return result;
    }
  }

  public static class SpecialistServiceInfo implements IABContactAPISpecialistService, IABContactAPISpecialistServiceFactory {
    public String Code;
    public String Name;

    public IABContactAPISpecialistService newInstance(SpecialistService service) {
      SpecialistServiceInfo info = new SpecialistServiceInfo();
      info.Code = service.getCode();
      info.Name = service.getName();
      return info;
    }
  }

  public static class DocumentInfo implements IABContactAPIDocumentInfo, IABContactAPIDocumentInfoFactory {
    public String PublicID;
    public String Name;
    public String Author;

    public IABContactAPIDocumentInfo newInstance(Document document) {
      DocumentInfo info = new DocumentInfo();
      info.PublicID = document.getPublicID();
      info.Name = document.getName();
      info.Author = document.getAuthor();
      return info;
    }
  }

  /**
   * Both lists start empty, so a new container reads as empty rather than null.
   */
  public static class RelatedContactInfoContainer implements IRelatedContactInfoContainer, IRelatedContactInfoContainerFactory {
    public List<IABContactAPIRelatedContact> SourceRelatedContacts = new ArrayList<>();
    public List<IABContactAPIRelatedContact> TargetRelatedContacts = new ArrayList<>();

    public IRelatedContactInfoContainer newInstance() {
      return new RelatedContactInfoContainer();
    }

    /**
     * Both update methods replace the list with a copy of the one given, as
     * ResultContainer.updateResults does.
     */
    public void updateSourceRelatedContacts(List<IABContactAPIRelatedContact> list) {
      SourceRelatedContacts = new ArrayList<>(list);
    }

    public void updateTargetRelatedContacts(List<IABContactAPIRelatedContact> list) {
      TargetRelatedContacts = new ArrayList<>(list);
    }
  }

  /** The other contact of a relationship and the relationship as seen from the contact asked about. */
  public static class RelatedContact implements IABContactAPIRelatedContact, IABContactAPIRelatedContactFactory {
    private String _linkID;
    private String _contactLinkID;
    private String _contactFirstName;
    private String _contactLastName;
    private String _contactName;
    private typekey.ABContact _contactSubtype;
    private ContactBidiRel _relationship;

    /**
     * Unlike the other results, this one is filled through setters after newInstance returns an
     * empty object, and every field starts null.
     */
    public IABContactAPIRelatedContact newInstance() {
      return new RelatedContact();
    }

    public String getLinkID() {
      return _linkID;
    }

    public void setLinkID(String value) {
      _linkID = value;
    }

    public String getContactLinkID() {
      return _contactLinkID;
    }

    public void setContactLinkID(String value) {
      _contactLinkID = value;
    }

    public String getContactFirstName() {
      return _contactFirstName;
    }

    public void setContactFirstName(String value) {
      _contactFirstName = value;
    }

    public String getContactLastName() {
      return _contactLastName;
    }

    public void setContactLastName(String value) {
      _contactLastName = value;
    }

    public String getContactName() {
      return _contactName;
    }

    public void setContactName(String value) {
      _contactName = value;
    }

    public typekey.ABContact getContactSubtype() {
      return _contactSubtype;
    }

    public void setContactSubtype(typekey.ABContact value) {
      _contactSubtype = value;
    }

    public ContactBidiRel getRelationship() {
      return _relationship;
    }

    public void setRelationship(ContactBidiRel value) {
      _relationship = value;
    }
  }
}

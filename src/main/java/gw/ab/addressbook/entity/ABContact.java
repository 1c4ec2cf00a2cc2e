package gw.ab.addressbook.entity;

import com.elnovio.pl.domain.addressbook.ContactRelationshipValidationException;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Address;
import entity.Document;
import entity.SpecialistService;

import gw.api.webservice.exception.DuplicateKeyException;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Bean;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

import typekey.ContactBidiRel;
import typekey.ReviewCategory;

/**
 * Base of ABCompany, ABPerson and ABPlace, so a member added here reaches every one of those
 * subtypes.
 */
@PublishInGosu
@EntityInterface( value = InterfaceVisibility.DOMAIN )
public interface ABContact {

  public String getPrimaryPhoneValue();

  public String getPrimarySortValue();

  public String getSecondarySortValue();

  public String getTertiarySortValue();

  public String getQuaternarySortValue();

  public void updateScores();

  /**
   * Scores are boxed Integer values, so the signature lets a caller pass a null score for a
   * category.
   */
  public void setAllCategoryScores( Map<ReviewCategory, Integer> scoreByCategory );

  public entity.ABContactCategoryScore[] getSortedCategoryScores();

  public void clearAllCategoryScores();

  public String getExternalUpdateApp();

  public void setExternalUpdateApp( String value );

  public String getExternalUpdateUser();

  public void setExternalUpdateUser( String value );

  /**
   * Generic over any Bean, so the result has the same static type as the source passed in.
   */
  public <T extends Bean> T copyNonPersisting( T source );

  /**
   * Returns the entity.ABContact type rather than this interface, as several members here do.
   */
  public entity.ABContact deepCopyNonPersisting();

  public void replaceWith( entity.ABContact replacedContact );

  public entity.ABContact getReplacementContact();

  /**
   * Returns a boxed Boolean, so the type permits null, unlike the primitive boolean from isVendor.
   */
  public Boolean getHasPendingUpdates();

  public List<SpecialistService> getSpecialistServices();

  public void setSpecialistServices( List<SpecialistService> value );

  /**
   * Declares ContactRelationshipValidationException, so callers must be ready for the add to fail.
   */
  public void addContactByRelationship( ContactBidiRel rel, entity.ABContact newContact )
      throws ContactRelationshipValidationException;

  /**
   * Retrieves an array of all the {@link Address} objects associated with this contact (either
   * through the Primary Address or the Secondary Addresses relationships).
   *
   * @return an array of all of the {@link Address} objects associated with this contact
   */
  public Address[] getAllAddresses();

  /**
   * Retrieves an array of all the {@link Address} objects associated with this contact through the
   * Secondary Addresses relationship.
   *
   * @return an array of all of the {@link Address} objects associated with this contact through the
   *         Secondary Addresses relationship
   */
  public Address[] getSecondaryAddresses();

  /**
   * Makes the given {@link Address} object the Primary Address for this contact.
   *
   * @param object the {@link Address} object to make the primary address
   */
  public void makePrimaryAddress( Address object );

  /**
   * Removes an {@link Address} object from this contact.
   *
   */
  public void removeAddress( Address object );

  /**
   * Adds an {@link Address} object to this contact.
   *
   */
  public void addAddress( Address object );

  /**
   * Adds a {@link entity.ABContactContact} object to this contact.
   */
  public void addContactContact( entity.ABContactContact object );

  /**
   * Removes a contact-contact link from this contact.
   */
  public void removeContactContact( entity.ABContactContact object );

  /**
   * Returns an array of {@link entity.ABContactContact} objects that associate this
   * contact with other contacts.
   *
   * @return an array of {@link entity.ABContactContact} objects for this contact
   */
  public entity.ABContactContact[] getAllContactContacts();

  /**
   * Gets an array of all of the Bidirectional Relationships
   * ({@link typekey.ContactBidiRel}) that may exist between this object and a given contact.
   *
   * @return an array of all of the Bidirectional relationships between this contact and the given
   *         contact
   */
  public typekey.ContactBidiRel[] getPossibleBidiRelsToContact( entity.ABContact value );

  public boolean isVendor();

  public Document[] getDocuments();

  /**
   * Has no public modifier, but interface methods are implicitly public, so it matches the other
   * members.
   */
  void addToDocuments( Document elt ) throws DuplicateKeyException;

  /**
   * Array overload of addToDocuments; both declare DuplicateKeyException.
   */
  void addToDocuments( Document[] elements ) throws DuplicateKeyException;

  /**
   * Declares RemoteException, unlike the add methods, which declare DuplicateKeyException.
   */
  public void removeFromDocuments( Document elt ) throws RemoteException;

}

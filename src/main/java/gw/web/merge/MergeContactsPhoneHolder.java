/*
 * Holds the phone choices for merging a kept and a retired contact into a merged contact. The
 * constructor copies the kept contact's work, fax and home numbers into PhoneData objects, plus a
 * cell number only when the kept contact is an ABPerson. Each setter writes the chosen PhoneData's
 * number, country and extension onto the merged contact before storing it, so the merged contact
 * and the held field stay in step. collectPhones builds the candidate list for one phone type from
 * both contacts, ending with a blank entry, and PhoneData.toString renders each candidate for
 * display.
 */
package gw.web.merge;

import entity.ABContact;
import entity.ABPerson;

import gw.api.util.PhoneUtil;
import gw.api.util.phone.GWPhoneNumber;
import gw.api.util.phone.GWPhoneNumberBuilder;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.ArrayList;

import manifold.internal.runtime.Bootstrap;

import typekey.PhoneCountryCode;
import typekey.PhoneType;

public class MergeContactsPhoneHolder implements IGosuClassObject
{
  /**
   * These fields are public, so assigning them directly skips the write to the merged contact that
   * the setters perform.
   */
  public PhoneData _keptWorkPhone;
  public PhoneData _keptHomePhone;
  public PhoneData _keptFaxPhone;
  /**
   * Stays null unless the kept contact is an ABPerson.
   */
  public PhoneData _keptCellPhone;

  ABContact _keptContact;
  ABContact _retiredContact;
  /**
   * Target of every setter; a null merged contact makes the work, home and fax setters throw
   * NullPointerException.
   */
  ABContact _mergeContact;

  /**
   * Replaced by a new list on each collectPhones call, so a list already returned is not changed
   * by later calls.
   */
  ArrayList<PhoneData> _phoneData;

  static {
    Bootstrap.init();
  }

  public MergeContactsPhoneHolder(ABContact keptContact, ABContact retiredContact, ABContact mergedContact)
  {
    _keptContact = keptContact;
    _retiredContact = retiredContact;
    _mergeContact = mergedContact;

    _keptWorkPhone = new PhoneData();
    // A null kept contact gives a PhoneData with null country, number and extension that still
    // carries its type.
    _keptWorkPhone.setCountryCode(_keptContact == null ? null : _keptContact.getWorkPhoneCountry());
    _keptWorkPhone.setNationalNumber(_keptContact == null ? null : _keptContact.getWorkPhone());
    _keptWorkPhone.setExtension(_keptContact == null ? null : _keptContact.getWorkPhoneExtension());
    _keptWorkPhone.setType(typekey.PhoneType.TC_WORK);

    _keptFaxPhone = new PhoneData();
    _keptFaxPhone.setCountryCode(_keptContact == null ? null : _keptContact.getFaxPhoneCountry());
    _keptFaxPhone.setNationalNumber(_keptContact == null ? null : _keptContact.getFaxPhone());
    _keptFaxPhone.setExtension(_keptContact == null ? null : _keptContact.getFaxPhoneExtension());
    _keptFaxPhone.setType(typekey.PhoneType.TC_FAX);

    _keptHomePhone = new PhoneData();
    _keptHomePhone.setCountryCode(_keptContact == null ? null : _keptContact.getHomePhoneCountry());
    _keptHomePhone.setNationalNumber(_keptContact == null ? null : _keptContact.getHomePhone());
    _keptHomePhone.setExtension(_keptContact == null ? null : _keptContact.getHomePhoneExtension());
    _keptHomePhone.setType(typekey.PhoneType.TC_HOME);

    // instanceof is false for null, so a null or non-person kept contact leaves the cell phone
    // null.
    if (_keptContact instanceof ABPerson) {
      _keptCellPhone = new PhoneData();
      _keptCellPhone.setCountryCode(((ABPerson) _keptContact).getCellPhoneCountry());
      _keptCellPhone.setNationalNumber(((ABPerson) _keptContact).getCellPhone());
      _keptCellPhone.setExtension(((ABPerson) _keptContact).getCellPhoneExtension());
      _keptCellPhone.setType(typekey.PhoneType.TC_CELL);
    }
  }

  public PhoneData getKeptWorkPhone()
  {
    return _keptWorkPhone;
  }

  public void setKeptWorkPhone(PhoneData phone)
  {
    // Passing null clears all three work phone fields on the merged contact and stores null.
    _mergeContact.setWorkPhone(phone == null ? null : phone.getNationalNumber());
    _mergeContact.setWorkPhoneCountry(phone == null ? null : phone.getCountryCode());
    _mergeContact.setWorkPhoneExtension(phone == null ? null : phone.getExtension());
    _keptWorkPhone = phone;
  }

  public PhoneData getKeptHomePhone()
  {
    return _keptHomePhone;
  }

  public void setKeptHomePhone(PhoneData phone)
  {
    _mergeContact.setHomePhone(phone == null ? null : phone.getNationalNumber());
    _mergeContact.setHomePhoneCountry(phone == null ? null : phone.getCountryCode());
    _mergeContact.setHomePhoneExtension(phone == null ? null : phone.getExtension());
    _keptHomePhone = phone;
  }

  public PhoneData getKeptFaxPhone()
  {
    return _keptFaxPhone;
  }

  public void setKeptFaxPhone(PhoneData phone)
  {
    _mergeContact.setFaxPhone(phone == null ? null : phone.getNationalNumber());
    _mergeContact.setFaxPhoneCountry(phone == null ? null : phone.getCountryCode());
    _mergeContact.setFaxPhoneExtension(phone == null ? null : phone.getExtension());
    _keptFaxPhone = phone;
  }

  public PhoneData getKeptCellPhone()
  {
    return _keptCellPhone;
  }

  public void setKeptCellPhone(PhoneData phone)
  {
    // When the merged contact is not an ABPerson the call does nothing: neither the contact nor
    // the held cell phone changes.
    if (_mergeContact instanceof ABPerson) {
      ((ABPerson) _mergeContact).setCellPhone(phone == null ? null : phone.getNationalNumber());
      ((ABPerson) _mergeContact).setCellPhoneCountry(phone == null ? null : phone.getCountryCode());
      ((ABPerson) _mergeContact).setCellPhoneExtension(phone == null ? null : phone.getExtension());
      _keptCellPhone = phone;
    }
  }



  /**
   * Returns candidates of the requested type only. For example, for TC_WORK with both contacts
   * having a work number, the list holds the kept number, the retired number, then a blank entry,
   * three in all. Null contacts and contacts without a number of that type are skipped, so the
   * list always holds at least the blank entry, and a type matching no branch gives only that
   * entry.
   */
  public ArrayList<PhoneData> collectPhones(PhoneType type){
    _phoneData = new ArrayList<PhoneData>();
    // The kept contact is checked before the retired one, which fixes the order of the entries.
    ArrayList<ABContact> lstOfContacts = new ArrayList<ABContact>();
    lstOfContacts.add(_keptContact);
    lstOfContacts.add(_retiredContact);
    for (ABContact contact : lstOfContacts){
      //work phone
      if(PhoneType.TC_WORK.equals(type) && contact != null && contact.getWorkPhone() != null){
        PhoneData workPhone = new PhoneData();
        workPhone.setCountryCode(contact.getWorkPhoneCountry());
        workPhone.setNationalNumber(contact.getWorkPhone());
        workPhone.setExtension(contact.getWorkPhoneExtension());
        workPhone.setType(type);
        _phoneData.add(workPhone);
      }
      //home phone
      if(PhoneType.TC_HOME.equals(type) && contact != null && contact.getHomePhone() != null){
        PhoneData homePhone = new PhoneData();
        homePhone.setCountryCode(contact.getHomePhoneCountry());
        homePhone.setNationalNumber(contact.getHomePhone());
        homePhone.setExtension(contact.getHomePhoneExtension());
        homePhone.setType(type);
        _phoneData.add(homePhone);
      }
      //fax phone
      if(PhoneType.TC_FAX.equals(type) && contact != null && contact.getFaxPhone() != null){
        PhoneData faxPhone = new PhoneData();
        faxPhone.setCountryCode(contact.getFaxPhoneCountry());
        faxPhone.setNationalNumber(contact.getFaxPhone());
        faxPhone.setExtension(contact.getFaxPhoneExtension());
        faxPhone.setType(type);
        _phoneData.add(faxPhone);
      }
      //cell phone
      if(contact instanceof ABPerson) {
        ABPerson p = (ABPerson) contact;
        if(PhoneType.TC_CELL.equals(type) && p.getCellPhone() != null){
          PhoneData cellPhone = new PhoneData();
          cellPhone.setCountryCode(p.getCellPhoneCountry());
          cellPhone.setNationalNumber(p.getCellPhone());
          cellPhone.setExtension(p.getCellPhoneExtension());
          cellPhone.setType(type);
          _phoneData.add(cellPhone);
        }
      }
    }
    //null option
    PhoneData blankPhone = new PhoneData();
    // The blank entry lets the merge keep no number; its toString shows the NullNationalNumber
    // display key.
    blankPhone.setCountryCode(null);
    blankPhone.setNationalNumber(null);
    blankPhone.setExtension(null);
    blankPhone.setType(type);
    _phoneData.add(blankPhone);

    return _phoneData;
  }

  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this);
  }

  /**
   * A non-static inner class, so instances need an enclosing holder; each one is a plain record of
   * country, number, extension and type.
   */
  public class PhoneData implements IGosuClassObject
  {
    PhoneCountryCode _countryCode;
    String           _nationalNumber;
    String           _extension;
    PhoneType        _type;

    static {
      Bootstrap.init();
    }

    public PhoneCountryCode getCountryCode()
    {
      return _countryCode;
    }

    public void setCountryCode(PhoneCountryCode code)
    {
      _countryCode = code;
    }

    public String getNationalNumber()
    {
      return _nationalNumber;
    }

    public void setNationalNumber(String nationalNumber)
    {
      _nationalNumber = nationalNumber;
    }

    public String getExtension()
    {
      return _extension;
    }

    public void setExtension(String extension)
    {
      _extension = extension;
    }

    public PhoneType getType()
    {
      return _type;
    }

    public void setType(PhoneType type) {
      _type = type;
    }

    @Override
    public String toString() {
      // A missing national number shows a localized placeholder instead of being passed to the
      // phone number builder.
      if (_nationalNumber == null) {
        return gw.api.locale.DisplayKey.get("Web.Contacts.MergeContacts.NullNationalNumber");
      }
      GWPhoneNumber phone = new GWPhoneNumberBuilder()
          .withCountryCode(_countryCode)
          .withNationalNumber(_nationalNumber)
          .withExtension(_extension)
          .build();
      // Formats the number relative to the user's default phone country from PhoneUtil, with the
      // extension in localized form.
      return phone.formatWithLocalizedExtension(PhoneUtil.getUserDefaultPhoneCountry());
    }

    public IType getIntrinsicType()
    {
      return GosuRuntimeMethods.getType(this);
    }
  }
}

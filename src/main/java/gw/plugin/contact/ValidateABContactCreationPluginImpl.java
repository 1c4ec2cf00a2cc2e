package gw.plugin.contact;

import entity.ABContact;
import entity.ABPerson;

import gw.api.contact.TooLooseContactCreateCriteriaException;

/**
 * The default creation check: a person needs a last name; a company, place or any other contact
 * needs a name. A failure carries the TooLooseContactCreateCriteriaException message for the
 * contact's subtype and primary address country.
 */
public class ValidateABContactCreationPluginImpl implements ValidateABContactCreationPlugin {
  public ValidateABContactCreationPluginResult validateCanCreate(ABContact contact) {
    String required = contact instanceof ABPerson ? ((ABPerson) contact).getLastName() : contact.getName();
    if (required != null && !required.trim().isEmpty()) {
      return new ValidateABContactCreationPluginResult(true, null);
    }
    typekey.Country country = contact.getPrimaryAddress() == null ? null : contact.getPrimaryAddress().getCountry();
    return new ValidateABContactCreationPluginResult(false, new TooLooseContactCreateCriteriaException(contact.getSubtype(), country).getMessage());
  }
}

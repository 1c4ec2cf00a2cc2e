/*
 * Exception whose message is built by the inherited getExceptionMessage from a fixed display key
 * prefix plus a contact subtype, given as a type key or an IType, a country and an optional
 * locale. A plain-message constructor passes the text straight through.
 */
package gw.api.contact;

import gw.entity.TypeKey;
import gw.lang.PublishInGosu;
import gw.lang.reflect.IType;

import typekey.Country;
import typekey.LocaleType;

@PublishInGosu
public class ContactSearchWithServiceCriteriaException
  extends ContactSubtypeSpecificException
{
  private static final String ERROR_DISPLAYKEY_PREFIX = "Java.ContactSearchWithServiceCriteriaException.";

  //Subtype provided as TypeKey of subtype
  public ContactSearchWithServiceCriteriaException(TypeKey contactSubtype, Country country, LocaleType locale) {
    super(getExceptionMessage(ERROR_DISPLAYKEY_PREFIX, contactSubtype, country, locale));
  }

  //Subtype provided as TypeKey of subtype
  public ContactSearchWithServiceCriteriaException(TypeKey contactSubtype, Country country) {
    // This two-argument form passes a null locale to the message builder.
    super(getExceptionMessage(ERROR_DISPLAYKEY_PREFIX, contactSubtype, country, null));
  }

  public ContactSearchWithServiceCriteriaException(IType itype, Country country, LocaleType locale) {
    super(getExceptionMessage(ERROR_DISPLAYKEY_PREFIX, itype, country, locale));
  }

  /**
   * @param message the exception message
   */
  public ContactSearchWithServiceCriteriaException(String message) {
    super(message);
  }
}

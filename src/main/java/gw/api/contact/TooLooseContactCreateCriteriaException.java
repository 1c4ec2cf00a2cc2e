/*
 * Exception tied to a contact subtype and country, whose message the inherited getExceptionMessage
 * builds from this class's display key prefix, the subtype, the country and the locale type for
 * the current locale's code; a protected constructor takes a ready message instead.
 */
package gw.api.contact;

import com.elnovio.commons.metadata.MetadataDependencies;

import gw.lang.PublishInGosu;

import typekey.ABContact;
import typekey.Country;
import typekey.LocaleType;

@PublishInGosu
public class TooLooseContactCreateCriteriaException extends ContactSubtypeSpecificException {

  private static final String ERROR_DISPLAYKEY_PREFIX = "Java.TooLooseContactCreateCriteriaException.";

  public TooLooseContactCreateCriteriaException(ABContact contactSubtype, Country country) {
    super(getExceptionMessage(ERROR_DISPLAYKEY_PREFIX, contactSubtype, country, LocaleType.getTypeKey(MetadataDependencies.getCurrentLocaleProvider().getCurrentLocale().getCode())));
  }

  protected TooLooseContactCreateCriteriaException(String exceptionMessage) {
    super(exceptionMessage);
  }
}

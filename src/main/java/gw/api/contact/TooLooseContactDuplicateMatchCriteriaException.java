/*
 * Exception for a contact subtype and country whose message the inherited getExceptionMessage
 * builds from this class's display key prefix; callers either pass a locale type explicitly or let
 * the current locale decide it.
 */
package gw.api.contact;

import com.elnovio.commons.metadata.MetadataDependencies;

import gw.lang.PublishInGosu;

import typekey.ABContact;
import typekey.Country;
import typekey.LocaleType;

@PublishInGosu
public class TooLooseContactDuplicateMatchCriteriaException extends ContactSubtypeSpecificException {

  private static final String ERROR_DISPLAYKEY_PREFIX = "Java.TooLooseContactDuplicateMatchCriteriaException.";

  public TooLooseContactDuplicateMatchCriteriaException(ABContact contactSubtype, Country country) {
    // Looks up the locale type by the current locale's code at construction time.
    super(getExceptionMessage(ERROR_DISPLAYKEY_PREFIX, contactSubtype, country, LocaleType.getTypeKey(MetadataDependencies.getCurrentLocaleProvider().getCurrentLocale().getCode())));
  }

  public TooLooseContactDuplicateMatchCriteriaException(ABContact contactSubtype, Country country, LocaleType localeType) {
    super(getExceptionMessage(ERROR_DISPLAYKEY_PREFIX, contactSubtype, country, localeType));
  }
}

package gw.api.contact;

import com.elnovio.pl.system.locale.DisplayKey;

import gw.entity.TypeKey;
import gw.lang.reflect.IType;

import typekey.Country;
import typekey.LocaleType;

/**
 * Base of the contact exceptions whose message depends on the contact subtype: the message is the
 * display key prefix + subtype, or prefix + subtype + "." + country when the application has one
 * for that country.
 */
public class ContactSubtypeSpecificException extends RuntimeException {
  public ContactSubtypeSpecificException(String message) {
    super(message);
  }

  protected static String getExceptionMessage(String prefix, TypeKey subtype, Country country, LocaleType locale) {
    return getExceptionMessage(prefix, subtype.getCode(), country);
  }

  protected static String getExceptionMessage(String prefix, IType subtype, Country country, LocaleType locale) {
    return getExceptionMessage(prefix, subtype.getRelativeName(), country);
  }

  // The application's texts are in one language, so the locale does not change the message.
  private static String getExceptionMessage(String prefix, String subtype, Country country) {
    String key = prefix + subtype;
    if (country != null && DisplayKey.exists(key + "." + country.getCode())) {
      key = key + "." + country.getCode();
    }
    return new DisplayKey(key).localize();
  }
}

// Stand-in for the host platform's type of this name.
package gw.api.util;

import gw.api.system.PLConfigParameters;
import gw.api.util.phone.GWPhoneNumberBuilder;

import typekey.PhoneCountryCode;

public class PhoneUtil {
  /** The country of numbers entered without one: the DefaultPhoneCountryCode parameter. */
  public static PhoneCountryCode getDefaultPhoneCountryCode() {
    return PhoneCountryCode.get(PLConfigParameters.DefaultPhoneCountryCode.getValue());
  }

  /** The signed-in user's phone country; users carry none of their own here, so the default. */
  public static PhoneCountryCode getUserDefaultPhoneCountry() {
    return getDefaultPhoneCountryCode();
  }

  public static String formatForDisplay(String number, PhoneCountryCode country, PhoneCountryCode userCountry) {
    return new GWPhoneNumberBuilder().withCountryCode(country).withNationalNumber(number).build().formatWithLocalizedExtension(userCountry);
  }
}

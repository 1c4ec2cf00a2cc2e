// Stand-in for the host platform's type of this name: a phone number of a country, with an optional extension.
package gw.api.util.phone;

import typekey.PhoneCountryCode;

public class GWPhoneNumber {
  private final PhoneCountryCode _countryCode;
  private final String _nationalNumber;
  private final String _extension;

  GWPhoneNumber(PhoneCountryCode countryCode, String nationalNumber, String extension) {
    _countryCode = countryCode;
    _nationalNumber = nationalNumber;
    _extension = extension;
  }

  /**
   * The number as a user of the given country reads it: a number of another country is preceded
   * by its country code (e.g. "GB 20 7946 0000"), and an extension follows as " x123".
   */
  public String formatWithLocalizedExtension(PhoneCountryCode userCountry) {
    StringBuilder text = new StringBuilder();
    if (_countryCode != null && !_countryCode.equals(userCountry)) {
      text.append(_countryCode.getCode()).append(' ');
    }
    text.append(_nationalNumber);
    if (_extension != null && !_extension.isEmpty()) {
      text.append(" x").append(_extension);
    }
    return text.toString();
  }
}

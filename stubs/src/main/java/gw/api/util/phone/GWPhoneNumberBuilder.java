// Stand-in for the host platform's type of this name.
package gw.api.util.phone;

import typekey.PhoneCountryCode;

public class GWPhoneNumberBuilder {
  private PhoneCountryCode _countryCode;
  private String _nationalNumber;
  private String _extension;

  public GWPhoneNumberBuilder withCountryCode(PhoneCountryCode countryCode) {
    _countryCode = countryCode;
    return this;
  }

  public GWPhoneNumberBuilder withNationalNumber(String nationalNumber) {
    _nationalNumber = nationalNumber;
    return this;
  }

  public GWPhoneNumberBuilder withExtension(String extension) {
    _extension = extension;
    return this;
  }

  public GWPhoneNumber build() {
    return new GWPhoneNumber(_countryCode, _nationalNumber, _extension);
  }
}

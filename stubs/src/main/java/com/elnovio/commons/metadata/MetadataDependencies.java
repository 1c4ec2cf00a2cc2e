// Stand-in for the host platform's type of this name.
package com.elnovio.commons.metadata;

import java.util.Locale;

/** Metadata services: which locale the current user works in. */
public class MetadataDependencies {
  private static volatile CurrentLocaleProvider _localeProvider = () -> new LocaleCode(Locale.getDefault().toString());

  private MetadataDependencies() {
  }

  public static CurrentLocaleProvider getCurrentLocaleProvider() {
    return _localeProvider;
  }

  public static void setCurrentLocaleProvider(CurrentLocaleProvider provider) {
    _localeProvider = provider;
  }

  public interface CurrentLocaleProvider {
    LocaleCode getCurrentLocale();
  }

  /** A locale by its code, such as "en_US". */
  public static final class LocaleCode {
    private final String _code;

    public LocaleCode(String code) {
      _code = code;
    }

    public String getCode() {
      return _code;
    }
  }
}

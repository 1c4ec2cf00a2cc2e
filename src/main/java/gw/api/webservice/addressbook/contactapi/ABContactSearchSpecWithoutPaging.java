/*
 * Carries search options that do not involve paging: wide search, subtype filter, tag matcher,
 * pending creates and locale, each exposed through a plain getter and setter.
 */
package gw.api.webservice.addressbook.contactapi;

import com.elnovio.commons.metadata.MetadataDependencies;

import gw.api.system.ABConfigParameters;
import gw.lang.PublishInGosu;
import gw.pl.util.webservices.GWRemotable;

import typekey.LocaleType;

@PublishInGosu
public class ABContactSearchSpecWithoutPaging implements GWRemotable {
  /**
   * Read from configuration when the object is built, so a later change to the parameter does not
   * affect specs that already exist.
   */
  private boolean _wideSearch = ABConfigParameters.DuplicateContactsWideSearch.getValue();
  private ABContactSubtypeFilter _subtypeFilter;
  private ABContactTagMatcher _tagMatcher;
  /**
   * Pending creates are left out unless a caller sets this flag.
   */
  private boolean _includePendingCreates = false;
  /**
   * Takes the current locale from the locale provider when the object is built and converts it to
   * a LocaleType by its code.
   */
  private LocaleType _locale = LocaleType.getTypeKey(MetadataDependencies.getCurrentLocaleProvider().getCurrentLocale().getCode());

  public boolean isIncludePendingCreates() {
    return _includePendingCreates;
  }

  public void setIncludePendingCreates(boolean includePendingCreates) {
    _includePendingCreates = includePendingCreates;
  }

  public boolean isWideSearch() {
    return _wideSearch;
  }

  public void setWideSearch(boolean wideSearch) {
    _wideSearch = wideSearch;
  }

  public ABContactSubtypeFilter getSubtypeFilter() {
    return _subtypeFilter;
  }

  public void setSubtypeFilter(ABContactSubtypeFilter subtypeFilter) {
    _subtypeFilter = subtypeFilter;
  }

  public ABContactTagMatcher getTagMatcher() {
    return _tagMatcher;
  }

  public void setTagMatcher(ABContactTagMatcher tagMatcher) {
    _tagMatcher = tagMatcher;
  }

  public void setLocale(LocaleType localeType) {
    _locale = localeType;
  }

  public LocaleType getLocale() {
    return _locale;
  }

}

// Stand-in for the host platform's type of this name.
package com.elnovio.pl.api.contact;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.database.EmptyQueryProcessor;
import com.elnovio.pl.web.navigation.Location;
import com.elnovio.pl.web.widget.WebMessage;

import entity.ABContact;
import entity.ABContactSearchCriteria;

import gw.api.contact.ProximitySearchPageHelper;
import gw.api.database.IQueryBeanResult;

/** The work behind a page's search by distance: placing its center, and reporting a center not placed. */
public class ProximitySearchPageHelperInternal {
  private ProximitySearchPageHelperInternal() {
  }

  /** Geocodes the center of a search by distance and copies its point into the search parameters. */
  public static void copyAndGeocodeProximitySearchCenter(ProximitySearchPageHelper helper, Location location, ABContactSearchCriteria criteria) {
    if (criteria.isProximitySearch()) {
      criteria.getProximitySearchParameters().setSpatialPoint(null);
      criteria.prepareForProximitySearch();
    }
  }

  /** The results, or none with an error on the page when a search by distance has no center point. */
  public static IQueryBeanResult checkProximitySearchForErrors(ProximitySearchPageHelper helper, ABContactSearchCriteria criteria, IQueryBeanResult result, Location location) {
    if (criteria.isProximitySearch() && !criteria.getProximitySearchParameters().containsValidGeocodeForSearch()) {
      location.getWebMessageContext().addMessage(new WebMessage(location.getScreen(), WebMessage.Severity.ERROR, new DisplayKey("Java.ProximitySearch.Error.NonGeocodedCenter").localize()));
      return new EmptyQueryProcessor<>(ABContact.TYPE.get());
    }
    return result;
  }
}

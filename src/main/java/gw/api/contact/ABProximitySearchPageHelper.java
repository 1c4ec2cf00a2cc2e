/*
 * Runs proximity contact searches from a page. Each overload copies and geocodes the search center
 * from the page's location widget into the criteria, runs the search, and then passes the result
 * through an error check whose return value is the final result. The first overload also sets a
 * locale on the search spec and runs the search with that spec through the internal view of the
 * criteria.
 */
package gw.api.contact;

import com.elnovio.ab.system.internal.InternalMethods;
import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.pl.api.contact.ProximitySearchPageHelperInternal;
import com.elnovio.pl.web.config.PCFTypeUtil;

import entity.ABContactSearchCriteria;

import gw.api.database.IQueryBeanResult;
import gw.api.system.PLConfigParameters;
import gw.api.webservice.addressbook.contactapi.ABContactSearchSpecWithoutPaging;
import gw.lang.PublishInGosu;

import pcf.api.Location;

import typekey.LocaleType;

@PublishInGosu
public class ABProximitySearchPageHelper extends ProximitySearchPageHelper {

  public IQueryBeanResult performProximitySearch(Location webLocation, ABContactSearchCriteria csc,  ABContactSearchSpecWithoutPaging searchSpec, boolean isClearBundle){
    // The locale comes from the current locale's code. When that code is null, it falls back to
    // the configured default application locale.
    final String localeCode = MetadataDependencies.getCurrentLocaleProvider().getCurrentLocale().getCode();
    if (localeCode != null) {
        searchSpec.setLocale(LocaleType.getTypeKey(localeCode));
    }
    else {
      searchSpec.setLocale(LocaleType.getTypeKey(PLConfigParameters.DefaultApplicationLocale.getValue()));
    }
    ProximitySearchPageHelperInternal.copyAndGeocodeProximitySearchCenter(this, PCFTypeUtil.getLocationWidget(webLocation), csc);
    // The spec-taking search is reached through the internal view of the criteria, while the other
    // overload calls the public performSearch.
    IQueryBeanResult qp = InternalMethods.asABContactSearchCriteriaInternal(csc).performSearch(isClearBundle, searchSpec);
    return ProximitySearchPageHelperInternal.checkProximitySearchForErrors(this, csc, qp, PCFTypeUtil.getLocationWidget(webLocation));
  }
  
  public IQueryBeanResult performProximitySearch(Location webLocation,
      ABContactSearchCriteria csc, boolean isClearBundle) {
    ProximitySearchPageHelperInternal.copyAndGeocodeProximitySearchCenter(this, PCFTypeUtil.getLocationWidget(webLocation), csc);
    IQueryBeanResult qp = csc.performSearch(isClearBundle);
    return ProximitySearchPageHelperInternal.checkProximitySearchForErrors(this, csc, qp, PCFTypeUtil.getLocationWidget(webLocation));
  }

}

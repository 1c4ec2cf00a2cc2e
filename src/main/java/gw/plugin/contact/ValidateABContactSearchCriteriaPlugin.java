/*
 * Plugin contract, published to Gosu, that decides whether a contact search may run for the given
 * criteria.
 */
package gw.plugin.contact;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.ABContactSearchCriteria;

import gw.api.webservice.addressbook.contactapi.ABContactSearchSpecWithoutPaging;
import gw.lang.PublishInGosu;

@PublishInGosu
public interface ValidateABContactSearchCriteriaPlugin extends InternalPlugin {
  /**
   * Receives both the criteria entity and the search spec without paging.
   */
  ValidateABContactSearchCriteriaPluginResult validateCanSearch(ABContactSearchCriteria criteria, ABContactSearchSpecWithoutPaging searchSpec);
}

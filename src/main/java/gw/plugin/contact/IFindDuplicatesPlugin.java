/*
 * Plugin contract for finding duplicates of a contact, offered as two overloads that differ in the
 * kind of search spec they take and the result they return.
 */
package gw.plugin.contact;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.ABContact;

import gw.api.webservice.addressbook.contactapi.ABContactAPISearchResultHelper;
import gw.api.webservice.addressbook.contactapi.ABContactAPISearchSpec;
import gw.api.webservice.addressbook.contactapi.ABContactSearchResult;
import gw.api.webservice.addressbook.contactapi.ABContactSearchSpec;

public interface IFindDuplicatesPlugin extends InternalPlugin {

    /**
     * Takes an ABContactSearchSpec and returns an ABContactSearchResult.
     */
    ABContactSearchResult findDuplicates(ABContact contact, ABContactSearchSpec abContactSearchSpec);

    /**
     * Finds duplicates of a contact using a Contact API search spec.
     */
    @Deprecated
    ABContactAPISearchResultHelper findDuplicates(ABContact contact, ABContactAPISearchSpec abContactSearchSpec);
}

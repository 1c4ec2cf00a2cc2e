/*
 * Turns a link ID string into the contact holding that link ID, failing with a user-visible error
 * that includes the ID when no contact matches.
 */
package gw.api.web.contact;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.ABContact;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;

public class ABContactParamUtil {

  public static Object convertStringParam(String linkID) {
    Query<ABContact> query = Queries.createQuery(ABContact.TYPE.get());
    query.compare(ABContact.LINKID_PROP.get(), Relop.Equals, linkID);
    // A null result means nothing matched, which the next check turns into the error.
    ABContact abContact = query.select().getAtMostOneRow();
    if (abContact == null) {
      throw new UserDisplayableException(new DisplayKey("Java.ABContactParamConverter.NoABContactFound"), new Object[]{linkID});
    }
    return abContact;
  }
}

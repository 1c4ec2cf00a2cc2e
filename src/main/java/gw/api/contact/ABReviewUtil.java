/*
 * Looks up review summaries for a contact. haveReviewSummaries counts the result of
 * getReviewSummaries, which queries ReviewSummary rows whose contact reference equals the
 * contact's ID.
 */
package gw.api.contact;

import com.elnovio.ab.system.internal.InternalMethods;
import com.elnovio.pl.system.database.EmptyQueryProcessor;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.database.impl.QueryImpl;

import entity.ABContact;
import entity.ReviewSummary;

import gw.api.database.IQueryBeanResult;
import gw.lang.PublishInGosu;

@PublishInGosu
public class ABReviewUtil {

  public static Boolean haveReviewSummaries(ABContact contact) {
    return getReviewSummaries(contact).getCount() > 0;
  }

  public static IQueryBeanResult<ReviewSummary> getReviewSummaries(ABContact contact) {
    // A temporary contact gets an empty result without querying the database, so
    // haveReviewSummaries returns false for it.
    if (InternalMethods.asABContactInternal(contact).isTemporary()) {
      return new EmptyQueryProcessor<>(ReviewSummary.TYPE.get());
    }
    Query<ReviewSummary> q = new QueryImpl<>(ReviewSummary.TYPE.get());
    q.getPrimaryTableObject().getRestriction().compareEquals(ReviewSummary.ABCONTACT_PROP.get(), contact.getID(), false);
    return q.getProcessor();
  }

}

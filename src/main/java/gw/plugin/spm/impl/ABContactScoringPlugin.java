/*
 * Scores a contact from the review summaries that reference it, and lists the IDs of contacts
 * flagged for rescoring. scoreABContact queries ReviewSummary rows by contact. It marks each
 * untallied row as tallied and sums the overall scores. Per-category totals and counts go into two
 * maps keyed by ReviewCategory. It then stores the rounded per-category averages on the contact
 * and returns the rounded mean overall score, or null when nothing could be scored.
 * findContactsToScore queries contacts whose UpdateScore is true.
 */
package gw.plugin.spm.impl;

import com.elnovio.ab.system.logging.ABLoggerCategory;

import entity.ABContact;
import entity.ReviewSummary;
import entity.ReviewSummaryCategoryScore;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Relop;
import gw.config.CommonServices;
import gw.internal.gosu.ir.transform.statement.ForEachStatementTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreMapEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Key;
import gw.plugin.contact.IABContactScoringPlugin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import manifold.internal.runtime.Bootstrap;

import org.slf4j.Logger;

import typekey.ReviewCategory;

@SuppressWarnings("unchecked")
public class ABContactScoringPlugin implements IABContactScoringPlugin, IGosuClassObject
{
  /**
   * Assigned in the static block only after Bootstrap.init has run.
   */
  final static Logger _logger;
  static {
    Bootstrap.init();
    _logger = ABLoggerCategory.AB;
  }
  /**
   * Passed as a method reference to LazyTypeResolver, so the entity type is looked up only when
   * the query needs it.
   */
  private IType reviewSummaryType()  {
    return TypeSystem.getByFullName("entity.ReviewSummary", "_default_") ;
  }
  @Override
  public Integer scoreABContact( ABContact abContact ) {
    // Selects every ReviewSummary whose ABContact field equals the given contact.
    IQueryBeanResult rsResultSet =
        GWISimpleQueryBuilderCoreEnhancement.compare( GWQueryCoreEnhancement.make( new LazyTypeResolver(  this::reviewSummaryType  ), TypeSystem.getByFullName("entity.ReviewSummary", "_default_") ),
            "ABContact", Relop.Equals, abContact ).select();
    // With a null or empty result the contact's category scores are wiped and null is returned, so
    // a contact with no reviews has no score rather than a score of zero.
    if ((rsResultSet == null ? 0 : rsResultSet.getCount()) == 0) {
      abContact.clearAllCategoryScores();
      return null;
    }
    int totalRS = 0;
    int totalScore = 0;
    Map<ReviewCategory, Long> catScoreMap = new HashMap<ReviewCategory, Long>();
    Map<ReviewCategory, Integer> catScoreCountMap = new HashMap<ReviewCategory, Integer>();
    for (Iterator iterator = ForEachStatementTransformer.makeIterator(rsResultSet, true); iterator != null && iterator.hasNext();) {
      ReviewSummary rS = (ReviewSummary) iterator.next();
      // A null or false Tallied flag counts as untallied. The summary is added to the contact's
      // bundle and the bean that call returns replaces rS before the flag is set.
      if (!Boolean.TRUE.equals(rS == null ? null : rS.isTallied())) {
        rS = (abContact == null ? null : abContact.getBundle()).add( rS );
        rS.setTallied(true);// Mark the summary as tallied.
      }
      // Summaries without an overall score are left out of both the sum and the count. For
      // example, scores 80, null and 90 give totalRS 2 and totalScore 170.
      if ((rS == null ? null : rS.getScore()) != null) {
        totalRS++;
        totalScore += (rS == null ? null : rS.getScore());
      }
      _logger.trace("*** Scoring ABContact: " + CommonServices.getCoercionManager().makeStringFrom(abContact) + ": ReviewSummary #" + totalRS + " score " + (rS == null ? null : rS.getScore()) + ", total score " + totalScore);
      ReviewSummaryCategoryScore[] scores = rS == null ? null : rS.getCategoryScores();
      // i starts at -1 and is pre-incremented up to the last index j. A null or empty array makes
      // j -1, so the body never runs.
      for (int i = -1, j = scores == null ? -1 : scores.length - 1; i != j;) {
        ReviewSummaryCategoryScore catScore = scores[++i];
        if (((catScore == null ? null : catScore.getScore()) != null)) {
          ReviewCategory rc = (catScore == null ? null : catScore.getReviewCategory());
          Integer countCatScore = catScoreCountMap.get(rc);
          Long totalCatScore = catScoreMap.get(rc);
          // The first score seen for a category seeds its total and sets its count to 1.
          if (countCatScore == null){
            catScoreMap.put(rc, Long.valueOf(catScore.getScore().intValue()));
            catScoreCountMap.put(rc, 1);
            _logger.trace("****** Category: " + CommonServices.getCoercionManager().makeStringFrom(rc) + ", score " + (catScore == null ? null : catScore.getScore()) + ", new");
          } else {
          catScoreMap.put(rc, totalCatScore +  catScore.getScore());
          catScoreCountMap.put(rc, countCatScore+1);
          _logger.trace("****** Category: " + CommonServices.getCoercionManager().makeStringFrom(rc) + ", score " + (catScore == null ? null : catScore.getScore()) + ", total CatScore: " + (totalCatScore +  catScore.getScore()) + ", catscore count:" + (countCatScore+1));
          }
        }
      }
    }
    Map<ReviewCategory, Integer> averageCatScoreMap = new HashMap<ReviewCategory, Integer>();
    for (ReviewCategory rc : CoreMapEnhancement.getKeys(catScoreMap)) {
      Long totalCatScore = catScoreMap.get(rc);
      Integer countCatScore = catScoreCountMap.get(rc);
      // A category is averaged when its count is null or nonzero. Counts are only ever written as
      // 1 or higher, so every category in the totals map gets an average.
      if ((countCatScore == null ? 1 : countCatScore.longValue() != 0 ? 1 : 0) != 0) {
        // Float division, then rounding. For example, a total of 7 over 2 scores gives 3.5, which
        // rounds to 4.
        Integer avgScore = Math.round((float) (totalCatScore == null ? 0 : totalCatScore.longValue()) / (countCatScore == null ? 0 : countCatScore.intValue()));
        _logger.trace("****** Category: " + CommonServices.getCoercionManager().makeStringFrom(rc) + ", score " + avgScore + ", total Score: " + totalCatScore + ", catscore count:" + countCatScore);
        averageCatScoreMap.put(rc, avgScore);
      }
    }
    // Stored before the totalRS check, so category averages are kept even when no summary had an
    // overall score.
    abContact.setAllCategoryScores(averageCatScoreMap);
    // Summaries existed, but none had an overall score.
    if (totalRS == 0) {
      return null;
    }
    // For example, 171 / 2 gives 85.5, which rounds to 86.
    float score = (float) totalScore / totalRS;
    // The logged count is every row returned, including summaries without a score.
    _logger.trace("*** Scoring ABContact: " + CommonServices.getCoercionManager().makeStringFrom(abContact) + " score: " + score + " (" + (rsResultSet == null ? 0 : rsResultSet.getCount()) + " ReviewSummaries)");
    return Math.round(score);
  }
  private IType abContactType()  {
    return TypeSystem.getByFullName("entity.ABContact", "_default_") ;
  }
  
  @Override
  public Iterator<Key> findContactsToScore() {
    HashSet<Key> keys = new HashSet<Key>();
    IQueryBeanResult contacts =
        GWISimpleQueryBuilderCoreEnhancement.compare( GWQueryCoreEnhancement.make( new LazyTypeResolver( this::abContactType ) ,
                TypeSystem.getByFullName("entity.ABContact", "_default_")),
            "UpdateScore", Relop.Equals, true)
            .select();
    for (Iterator iterator = ForEachStatementTransformer.makeIterator(contacts, true); iterator != null && iterator.hasNext();)  {
      ABContact contact = (ABContact) iterator.next();
      keys.add((contact == null ? null : contact.getID()));
    }
    return keys.iterator();
  }

  /**
   * Returns the Gosu runtime type of this object, as the IGosuClassObject interface requires.
   */
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}

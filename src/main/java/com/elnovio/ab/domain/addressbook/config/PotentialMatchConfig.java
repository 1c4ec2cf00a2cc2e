/*
 * Match configuration that chooses the most specific applicable potential-match set for a contact
 * and decides whether two contacts match. findMatchSet compares every set's result and keeps the
 * best one. match resolves a set for each contact, requires both to be the same set, and then lets
 * that set compare the two contacts' fields.
 */
package com.elnovio.ab.domain.addressbook.config;

import entity.ABContact;

import gw.api.util.TypeUtil;

import java.util.Iterator;

public class PotentialMatchConfig extends MatchConfigBase {
  public MatchSetResult findMatchSet(ABContact abContact) {
    MatchSetResult bestMatchSetResult = null;
    // Unlike MatchConfigBase, this never returns early: all match sets are checked for the best result.
    for (Iterator matchSetIter = _matchSets.iterator(); matchSetIter.hasNext();) {
      MatchSetBase matchSet = (MatchSetBase) matchSetIter.next();
      final MatchSetResult matchSetResult = matchSet.appliesTo(abContact);
      bestMatchSetResult = findBetterMatchSetResult(bestMatchSetResult, matchSetResult);
    }
    // Unlike the base class, the stored result is left untouched when no set qualifies.
    if(bestMatchSetResult != null) {
      _matchSetResult = bestMatchSetResult;
    }
    return bestMatchSetResult;
  }

  /**
   * Each findMatchSet call overwrites _matchSetResult, so afterwards it holds the second contact's
   * result. Contacts resolving to different sets never match.
   */
  public boolean match(ABContact abContact1, ABContact abContact2){
    MatchSetResult matchSetResult1 = findMatchSet(abContact1);
    if (matchSetResult1 == null) {
      return false;
    }
    PotentialMatchSet matchSet1 = (PotentialMatchSet) matchSetResult1.getMatchSet();
    if (matchSet1 == null) {
      return false;
    }

    MatchSetResult matchSetResult2 = findMatchSet(abContact2);
    if (matchSetResult2 == null) {
      return false;
    }
    PotentialMatchSet matchSet2 = (PotentialMatchSet) matchSetResult2.getMatchSet();
    if (matchSet2 == null) {
      return false;
    }

    if (!matchSet1.equals(matchSet2)) {
      return false;
    }

    return matchSet1.matchFields(abContact1, abContact2);
  }

  /**
   * Returns the match set result that has the more specific subtype
   */
  private MatchSetResult findBetterMatchSetResult(MatchSetResult originalResult, MatchSetResult newResult) {
    // A null result, or one whose getResult() is false, never replaces anything. Between two
    // passing results, the new one wins if its subtype is assignable to the original's. Example:
    // original on ABContact and new on a subtype of it keeps the new one, the reverse keeps the
    // original, and equal subtypes keep the later set.
    if ((newResult == null) || (!newResult.getResult())) {
      return originalResult;
    } else if ((originalResult == null) || (!originalResult.getResult())) {
      return newResult;
    }

    PotentialMatchSet originalMatchSet = (PotentialMatchSet) originalResult.getMatchSet();
    PotentialMatchSet newMatchSet = (PotentialMatchSet) newResult.getMatchSet();

    return (TypeUtil.isNominallyOrStructurallyAssignable(originalMatchSet.getSubtype(), newMatchSet.getSubtype())) ? newResult : originalResult;
  }
}

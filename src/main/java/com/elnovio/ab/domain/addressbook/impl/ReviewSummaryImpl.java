/*
 * Proxy for a review summary that keeps its link ID in step with its public ID and manages its
 * category scores. Setting a public ID triggers the internal setLinkIDIfNotSet. New scores are
 * created in the summary's own bundle and attached to it, and sorted scores come from
 * CommonCategoryScoreUtil.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.ab.system.internal.InternalMethods;
import com.elnovio.pl.domain.contact.CommonCategoryScoreUtil;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.ReviewSummaryCategoryScore;

import gw.ab.addressbook.entity.ReviewSummary;
import gw.pl.persistence.core.Bundle;

import java.util.Arrays;
import java.util.List;

import typekey.ReviewCategory;

public class ReviewSummaryImpl extends AbstractEditableRetireableBeanProxy implements ReviewSummary {

  public ReviewSummaryImpl(entity.ReviewSummary owner) {
    super(owner);
  }

  protected entity.ReviewSummary getOwner() {
    return (entity.ReviewSummary) super.getOwner();
  }

  public void setPublicID(String id) {

    super.setPublicID(id);
    // Runs after super.setPublicID, so the new public ID is already on the bean when the link ID
    // step runs.
    setLinkIDIfNotSet();
  }

  private void setLinkIDIfNotSet() {

    InternalMethods.asReviewSummaryInternal(getOwner()).setLinkIDIfNotSet();
  }

  public void addNewCategoryScore(ReviewCategory reviewCategory, int categoryScore) {

    Bundle bundle = getOwner().getBundle();

    // Created in the owner's bundle so the score is committed together with the summary.
    ReviewSummaryCategoryScore catScore = new ReviewSummaryCategoryScore(bundle);
    catScore.setReviewCategory(reviewCategory);
    catScore.setScore(categoryScore);

    getOwner().addToCategoryScores(catScore);
  }

  public ReviewSummaryCategoryScore[] getSortedCategoryScores() {
    List<ReviewSummaryCategoryScore> categoryScores = Arrays.asList(getCategoryScores());
    List<ReviewSummaryCategoryScore> newList = CommonCategoryScoreUtil.trimAndSortCategoryScores(categoryScores);
    return newList.toArray(new ReviewSummaryCategoryScore[newList.size()]);
  }

  private ReviewSummaryCategoryScore[] getCategoryScores() {
    return getOwner().getCategoryScores();
  }
}

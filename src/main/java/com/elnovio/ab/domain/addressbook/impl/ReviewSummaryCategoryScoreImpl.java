/*
 * Typed proxy for a review category score that reads the category and the score straight from the
 * owning entity, with getOwner narrowed to entity.ReviewSummaryCategoryScore.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;

import gw.ab.addressbook.entity.ReviewSummaryCategoryScore;

import typekey.ReviewCategory;

public class ReviewSummaryCategoryScoreImpl extends AbstractVersionableBeanProxy implements ReviewSummaryCategoryScore {

  public ReviewSummaryCategoryScoreImpl(entity.ReviewSummaryCategoryScore owner) {
    super(owner);
  }

  protected entity.ReviewSummaryCategoryScore getOwner() {
    return (entity.ReviewSummaryCategoryScore) super.getOwner();
  }

  public ReviewCategory getReviewCategory() {
    return getOwner().getReviewCategory();
  }

  public Integer getScore() {
    return getOwner().getScore();
  }
}

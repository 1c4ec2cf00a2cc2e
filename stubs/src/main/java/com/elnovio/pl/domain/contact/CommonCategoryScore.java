// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.contact;

import typekey.ReviewCategory;

/** A score in one review category. */
public interface CommonCategoryScore {
  ReviewCategory getReviewCategory();

  Integer getScore();
}

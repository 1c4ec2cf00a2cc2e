// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.contact;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class CommonCategoryScoreUtil {
  /** The scores that have a category and a score, sorted by category in typelist order. */
  public static <T extends CommonCategoryScore> List<T> trimAndSortCategoryScores(List<T> scores) {
    List<T> result = new ArrayList<>();
    for (T score : scores) {
      if (score.getReviewCategory() != null && score.getScore() != null) {
        result.add(score);
      }
    }
    result.sort(Comparator.comparing(CommonCategoryScore::getReviewCategory));
    return result;
  }
}

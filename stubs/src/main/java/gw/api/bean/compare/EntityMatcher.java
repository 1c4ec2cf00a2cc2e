// Stand-in for the host platform's type of this name.
package gw.api.bean.compare;

import java.util.Comparator;

/** Decides whether two beans of compared graphs are the same thing, and ranks candidates. */
public interface EntityMatcher<T> {
  boolean doEntitiesMatch(T source, T compare);

  /** Orders the matching candidates for toBeMatched, best first. */
  Comparator<T> getMatchPrioritizer(T toBeMatched);
}

// Stand-in for the host platform's type of this name.
package gw.api.graph;

import javax.annotation.Nullable;

/** Follows an edge only when every one of its filters does. */
public class CompositeFilter<T> implements TraversalFilter<T> {
  private final TraversalFilter<T>[] _filters;

  private CompositeFilter(TraversalFilter<T>[] filters) {
    _filters = filters.clone();
  }

  @SafeVarargs
  public static <T> CompositeFilter<T> of(TraversalFilter<T>... filters) {
    return new CompositeFilter<>(filters);
  }

  @Override
  public boolean shouldTraverse(T source, T target, @Nullable Object attribute) {
    for (TraversalFilter<T> filter : _filters) {
      if (!filter.shouldTraverse(source, target, attribute)) {
        return false;
      }
    }
    return true;
  }
}

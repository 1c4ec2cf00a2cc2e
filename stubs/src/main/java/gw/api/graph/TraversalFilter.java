// Stand-in for the host platform's type of this name.
package gw.api.graph;

import javax.annotation.Nullable;

/** Decides whether a traversal follows the edge from source to target; attribute is the edge's weight. */
public interface TraversalFilter<T> {
  boolean shouldTraverse(T source, T target, @Nullable Object attribute);
}

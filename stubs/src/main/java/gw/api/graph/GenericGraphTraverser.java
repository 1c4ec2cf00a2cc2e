// Stand-in for the host platform's type of this name.
package gw.api.graph;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Depth first from the root: each node is visited once, before its outgoing edges; every edge
 * from a visited node is reported, then its target is visited if it was not yet.
 */
public class GenericGraphTraverser<T> implements GraphTraverser<T> {
  private final GraphView<T> _graph;
  private final T _root;

  public GenericGraphTraverser(GraphView<T> graph, T root) {
    _graph = graph;
    _root = root;
  }

  /** For subclasses that find the edges themselves (getEdgesFrom). */
  protected GenericGraphTraverser(T root) {
    this(null, root);
  }

  @Override
  @SafeVarargs
  public final void traverse(GraphVisitor<T>... visitors) {
    visit(_root, Collections.newSetFromMap(new IdentityHashMap<>()), visitors);
  }

  private void visit(T node, Set<T> visited, GraphVisitor<T>[] visitors) {
    visited.add(node);
    for (GraphVisitor<T> visitor : visitors) {
      visitor.visit(node);
    }
    for (Graph.Edge<T> edge : getEdgesFrom(node)) {
      for (GraphVisitor<T> visitor : visitors) {
        visitor.edgeTraversed(node, edge.getTarget(), edge.getWeight());
      }
      if (!visited.contains(edge.getTarget())) {
        visit(edge.getTarget(), visited, visitors);
      }
    }
  }

  protected List<Graph.Edge<T>> getEdgesFrom(T node) {
    return _graph.getEdgesFrom(node);
  }
}

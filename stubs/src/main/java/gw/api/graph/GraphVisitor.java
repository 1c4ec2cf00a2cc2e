// Stand-in for the host platform's type of this name.
package gw.api.graph;

/** Told of each node a traversal reaches and of each edge it follows. */
public interface GraphVisitor<T> {
  void visit(T node);

  void edgeTraversed(T source, T target, Object weight);
}

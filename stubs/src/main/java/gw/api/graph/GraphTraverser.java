// Stand-in for the host platform's type of this name.
package gw.api.graph;

/** Walks a graph from its root, telling the visitors of every node and edge. */
public interface GraphTraverser<T> {
  @SuppressWarnings("unchecked")
  void traverse(GraphVisitor<T>... visitors);
}

// Stand-in for the host platform's type of this name.
package gw.api.graph;

/** Records what a traversal reaches as a graph. */
public class GraphBuilder<T> implements GraphVisitor<T> {
  private final Graph<T> _graph = new Graph<>();

  @Override
  public void visit(T node) {
    _graph.addNode(node);
  }

  @Override
  public void edgeTraversed(T source, T target, Object weight) {
    _graph.addEdge(source, target, weight);
  }

  public Graph<T> getGraph() {
    return _graph;
  }
}

// Stand-in for the host platform's type of this name.
package gw.api.graph;

import java.util.Collection;
import java.util.List;

/** Read-only access to a directed graph with weighted edges. */
public interface GraphView<T> {
  Collection<T> getNodes();

  List<Graph.Edge<T>> getEdges();

  List<Graph.Edge<T>> getEdgesFrom(T node);
}

// Stand-in for the host platform's type of this name.
package gw.api.graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/** A directed graph; nodes are told apart by identity and kept in the order they were added. */
public class Graph<T> implements GraphView<T> {
  private final List<T> _nodes = new ArrayList<>();
  private final Map<T, List<Edge<T>>> _edgesFrom = new IdentityHashMap<>();
  private final List<Edge<T>> _edges = new ArrayList<>();

  /** An edge from source to target, with a weight (for a bean graph: the property followed). */
  public static final class Edge<T> {
    private final T _source;
    private final T _target;
    private final Object _weight;

    public Edge(T source, T target, Object weight) {
      _source = source;
      _target = target;
      _weight = weight;
    }

    public T getSource() {
      return _source;
    }

    public T getTarget() {
      return _target;
    }

    public Object getWeight() {
      return _weight;
    }
  }

  public void addNode(T node) {
    if (!_edgesFrom.containsKey(node)) {
      _edgesFrom.put(node, new ArrayList<>());
      _nodes.add(node);
    }
  }

  public void addEdge(T source, T target, Object weight) {
    addNode(source);
    addNode(target);
    Edge<T> edge = new Edge<>(source, target, weight);
    _edgesFrom.get(source).add(edge);
    _edges.add(edge);
  }

  public Collection<T> getNodes() {
    return Collections.unmodifiableList(_nodes);
  }

  public List<Edge<T>> getEdges() {
    return Collections.unmodifiableList(_edges);
  }

  public List<Edge<T>> getEdgesFrom(T node) {
    List<Edge<T>> edges = _edgesFrom.get(node);
    return edges == null ? Collections.emptyList() : Collections.unmodifiableList(edges);
  }

  /** This graph seen read-only. */
  public GraphView<T> asView() {
    Graph<T> graph = this;
    return new GraphView<T>() {
      public Collection<T> getNodes() {
        return graph.getNodes();
      }

      public List<Edge<T>> getEdges() {
        return graph.getEdges();
      }

      public List<Edge<T>> getEdgesFrom(T node) {
        return graph.getEdgesFrom(node);
      }
    };
  }
}

// Stand-in for the host platform's type of this name.
package com.elnovio.commons.graph;

import entity.KeyableBean;

import gw.api.graph.Graph;
import gw.api.graph.GraphView;
import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Questions about a bean graph. */
public class EntityGraphDescriptor {
  private final GraphView<KeyableBean> _graph;

  public EntityGraphDescriptor(GraphView<KeyableBean> graph) {
    _graph = graph;
  }

  public Collection<KeyableBean> getBeans() {
    return _graph.getNodes();
  }

  /** The edges into target whose source is of the given type or one of its subtypes. */
  public List<Graph.Edge<KeyableBean>> getEdgesWithSourceTypeAndTarget(IEntityType sourceType, KeyableBean target) {
    List<Graph.Edge<KeyableBean>> edges = new ArrayList<>();
    for (Graph.Edge<KeyableBean> edge : _graph.getEdges()) {
      if (edge.getTarget() == target && sourceType.isAssignableFrom(edge.getSource().getIntrinsicType())) {
        edges.add(edge);
      }
    }
    return edges;
  }
}

// Stand-in for the host platform's type of this name.
package gw.api.graph;

import entity.KeyableBean;

import gw.api.bean.compare.EntityDiff;
import gw.api.graph.print.DotPrinter;

import org.slf4j.Logger;

/**
 * Two compared bean graphs merged into one graph of EntityDiffs, from a root. Each edge's weight is
 * its EdgeStatus: in both graphs, added in the compared one, or removed from the source.
 */
public class MergeGraph {
  private final Graph<EntityDiff<KeyableBean>> _diffGraph;
  private final EntityDiff<KeyableBean> _root;

  public MergeGraph(Graph<EntityDiff<KeyableBean>> diffGraph, EntityDiff<KeyableBean> root) {
    _diffGraph = diffGraph;
    _root = root;
  }

  public GraphView<EntityDiff<KeyableBean>> getDiffGraph() {
    return _diffGraph.asView();
  }

  public EntityDiff<KeyableBean> getRoot() {
    return _root;
  }

  /** The status of the edge from source to target, or null when there is none. */
  public EdgeStatus getEdgeStatus(EntityDiff<KeyableBean> source, EntityDiff<KeyableBean> target) {
    for (Graph.Edge<EntityDiff<KeyableBean>> edge : _diffGraph.getEdgesFrom(source)) {
      if (edge.getTarget() == target) {
        return (EdgeStatus) edge.getWeight();
      }
    }
    return null;
  }

  /** True when a bean was added, removed or changed, or an edge was added or removed. */
  public boolean hasDifferences() {
    for (EntityDiff<KeyableBean> node : _diffGraph.getNodes()) {
      if (node.hasChanges()) {
        return true;
      }
    }
    for (Graph.Edge<EntityDiff<KeyableBean>> edge : _diffGraph.getEdges()) {
      if (edge.getWeight() != EdgeStatus.UNCHANGED) {
        return true;
      }
    }
    return false;
  }

  /** Logs the graph as DOT text at debug level. */
  public void printGraph(Logger logger) {
    if (logger.isDebugEnabled()) {
      logger.debug(new DotPrinter().print(_diffGraph, "MergeGraph", EntityDiff::toString));
    }
  }
}

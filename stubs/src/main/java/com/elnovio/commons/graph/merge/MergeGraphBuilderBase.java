// Stand-in for the host platform's type of this name.
package com.elnovio.commons.graph.merge;

import com.elnovio.commons.graph.CycleStrategy;

import entity.KeyableBean;

import gw.api.bean.compare.EntityDiff;
import gw.api.bean.compare.EntityMatch;
import gw.api.bean.compare.PropertyDiff;
import gw.api.graph.EdgeStatus;
import gw.api.graph.EntityGraphTraverser;
import gw.api.graph.Graph;
import gw.api.graph.MergeGraph;
import gw.api.graph.TraversalFilter;
import gw.api.graph.compare.QueryableBeanComparison;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.internal.entity.EntityPropertyImpl;
import gw.lang.reflect.IPropertyInfo;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Builds a merge graph from a comparison: one EntityDiff per matched pair, added bean and removed
 * bean, holding the differences of their properties (the ignored ones left out, and the common
 * bean properties such as ID and PublicID unless asked for). Edges are the links and arrays
 * between these beans in either graph that lead away from its root, with their status, walked from
 * the diff of the root type's bean by the cycle strategy.
 */
public abstract class MergeGraphBuilderBase {
  private final QueryableBeanComparison _comparison;
  private final Set<IPropertyInfo> _propertiesToIgnore;
  private final CycleStrategy _cycleStrategy;
  private final boolean _compareCommonProperties;
  private final Map<KeyableBean, EntityDiff<KeyableBean>> _diffs = new IdentityHashMap<>();
  private final Set<KeyableBean> _sourceBeans = Collections.newSetFromMap(new IdentityHashMap<>());
  private final Map<KeyableBean, Integer> _depths = new IdentityHashMap<>();

  protected MergeGraphBuilderBase(QueryableBeanComparison comparison, Set<IPropertyInfo> propertiesToIgnore, CycleStrategy cycleStrategy, boolean compareCommonProperties) {
    _comparison = comparison;
    _propertiesToIgnore = propertiesToIgnore == null ? Collections.emptySet() : propertiesToIgnore;
    _cycleStrategy = cycleStrategy;
    _compareCommonProperties = compareCommonProperties;
  }

  /** The entity class of the bean the merge graph starts from. */
  protected abstract Class<? extends KeyableBean> getRootType();

  protected MergeGraph buildGraph() {
    List<EntityDiff<KeyableBean>> nodes = new ArrayList<>();
    for (EntityMatch<KeyableBean> match : _comparison.getMatches()) {
      nodes.add(addDiff(match.getSource(), match.getCompare()));
    }
    for (KeyableBean bean : _comparison.getRemoved()) {
      nodes.add(addDiff(bean, null));
    }
    for (KeyableBean bean : _comparison.getAdded()) {
      nodes.add(addDiff(null, bean));
    }
    EntityDiff<KeyableBean> root = null;
    for (EntityDiff<KeyableBean> node : nodes) {
      boolean matched = !node.isAdded() && !node.isRemoved();
      if (getRootType().isInstance(node.getBean()) && (root == null || matched && (root.isAdded() || root.isRemoved()))) {
        root = node;
      }
    }
    if (root == null) {
      throw new IllegalStateException("No " + getRootType().getSimpleName() + " in the comparison");
    }
    addDepths(root.getSource());
    addDepths(root.getCompare());
    Graph<EntityDiff<KeyableBean>> graph = new Graph<>();
    graph.addNode(root);
    Set<EntityDiff<KeyableBean>> path = Collections.newSetFromMap(new IdentityHashMap<>());
    path.add(root);
    addEdges(graph, root, path, Collections.newSetFromMap(new IdentityHashMap<>()));
    for (EntityDiff<KeyableBean> node : nodes) {
      graph.addNode(node);
    }
    return new MergeGraph(graph, root);
  }

  /** TRAVERSE_EDGES_NOCYCLE: each node's edges are added once, leaving out those back to the path. */
  private void addEdges(Graph<EntityDiff<KeyableBean>> graph, EntityDiff<KeyableBean> node, Set<EntityDiff<KeyableBean>> path, Set<EntityDiff<KeyableBean>> done) {
    if (!done.add(node)) {
      return;
    }
    for (Map.Entry<EntityDiff<KeyableBean>, EdgeStatus> edge : edgesFrom(node).entrySet()) {
      EntityDiff<KeyableBean> target = edge.getKey();
      if (_cycleStrategy != CycleStrategy.TRAVERSE_EDGES_NOCYCLE || !path.contains(target)) {
        graph.addEdge(node, target, edge.getValue());
        path.add(target);
        addEdges(graph, target, path, done);
        path.remove(target);
      }
    }
  }

  /** The diffs this one's beans point at, with the status of the edge. */
  private Map<EntityDiff<KeyableBean>, EdgeStatus> edgesFrom(EntityDiff<KeyableBean> node) {
    Set<EntityDiff<KeyableBean>> inSource = targets(node.getSource());
    Set<EntityDiff<KeyableBean>> inCompare = targets(node.getCompare());
    Map<EntityDiff<KeyableBean>, EdgeStatus> edges = new LinkedHashMap<>();
    for (EntityDiff<KeyableBean> target : inSource) {
      edges.put(target, inCompare.contains(target) ? EdgeStatus.UNCHANGED : EdgeStatus.REMOVED);
    }
    for (EntityDiff<KeyableBean> target : inCompare) {
      edges.putIfAbsent(target, EdgeStatus.ADDED);
    }
    return edges;
  }

  /**
   * The diffs of the beans this bean's links and arrays lead to away from the root: farther from
   * it, or, for a link, as far.
   */
  private Set<EntityDiff<KeyableBean>> targets(KeyableBean bean) {
    Set<EntityDiff<KeyableBean>> targets = new LinkedHashSet<>();
    if (bean != null) {
      for (Graph.Edge<KeyableBean> edge : beanEdges(bean)) {
        int depth = _depths.get(edge.getTarget()) - _depths.get(bean);
        if (depth > 0 || depth == 0 && EntityPropertyImpl.of(edge.getWeight()).isLink()) {
          targets.add(_diffs.get(edge.getTarget()));
        }
      }
    }
    return targets;
  }

  /** Numbers the beans of one side by their distance from its root, breadth first. */
  private void addDepths(KeyableBean root) {
    if (root != null) {
      _depths.put(root, 0);
      Deque<KeyableBean> queue = new ArrayDeque<>(List.of(root));
      while (!queue.isEmpty()) {
        KeyableBean bean = queue.poll();
        for (Graph.Edge<KeyableBean> edge : beanEdges(bean)) {
          if (_depths.putIfAbsent(edge.getTarget(), _depths.get(bean) + 1) == null) {
            queue.add(edge.getTarget());
          }
        }
      }
    }
  }

  /** The edges from a bean to the beans of the comparison on its side, along any link or array. */
  private List<Graph.Edge<KeyableBean>> beanEdges(KeyableBean bean) {
    boolean sourceSide = _sourceBeans.contains(bean);
    TraversalFilter<IEntityType> typesInComparison = (source, target, property) -> {
      for (KeyableBean other : _diffs.keySet()) {
        if (target.isAssignableFrom(other.getIntrinsicType())) {
          return true;
        }
      }
      return false;
    };
    List<Graph.Edge<KeyableBean>> edges = new ArrayList<>();
    for (Graph.Edge<KeyableBean> edge : EntityGraphTraverser.getEdgesFrom(bean, typesInComparison)) {
      if (_diffs.containsKey(edge.getTarget()) && _sourceBeans.contains(edge.getTarget()) == sourceSide) {
        edges.add(edge);
      }
    }
    return edges;
  }

  private EntityDiff<KeyableBean> addDiff(KeyableBean source, KeyableBean compare) {
    Set<PropertyDiff> diffs = new LinkedHashSet<>();
    KeyableBean bean = compare != null ? compare : source;
    for (IEntityPropertyInfo property : bean.getIntrinsicType().getEntityPropertyList()) {
      if (isCompared(property) && (source == null || source.getIntrinsicType().getEntityProperty(property.getName()) != null)) {
        Object original = source == null ? null : source.getFieldValue(property);
        Object changed = compare == null ? null : compare.getFieldValue(property);
        if (!sameValue(property, source, compare, original, changed)) {
          diffs.add(new PropertyDiff<>(property, original, changed));
        }
      }
    }
    EntityDiff<KeyableBean> diff = new EntityDiff<>(source, compare, diffs);
    if (source != null) {
      _diffs.put(source, diff);
      _sourceBeans.add(source);
    }
    if (compare != null) {
      _diffs.put(compare, diff);
    }
    return diff;
  }

  private boolean isCompared(IEntityPropertyInfo property) {
    return !EntityPropertyImpl.of(property).isArray() && !_propertiesToIgnore.contains(property)
        && (_compareCommonProperties || property.getOwnersType_Entity() != KeyableBean.TYPE.get());
  }

  /** Links are the same when they point at matched beans, or, outside the graphs, at the same row. */
  private boolean sameValue(IEntityPropertyInfo property, KeyableBean source, KeyableBean compare, Object original, Object changed) {
    if (source == null || compare == null || !EntityPropertyImpl.of(property).isLink() || original == null || changed == null) {
      return Objects.equals(original, changed);
    }
    KeyableBean originalTarget = (KeyableBean) original;
    if (_comparison.hasMatch(originalTarget)) {
      return _comparison.findMatch(originalTarget).getCompare() == changed;
    }
    return Objects.equals(originalTarget.getID(), ((KeyableBean) changed).getID());
  }
}

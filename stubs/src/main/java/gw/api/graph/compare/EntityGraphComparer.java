// Stand-in for the host platform's type of this name.
package gw.api.graph.compare;

import com.elnovio.commons.graph.EntityGraphDescriptor;

import entity.KeyableBean;

import gw.api.bean.compare.EntityMatch;
import gw.api.bean.compare.EntityMatcher;
import gw.api.bean.compare.MatcherContext;
import gw.api.graph.Graph;
import gw.api.graph.GraphView;
import gw.api.graph.TraversalFilter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Compares two bean graphs. The start nodes of both are matched first; then, from each matched
 * pair, the targets of the source bean's edges are matched among the targets of the compared
 * bean's edges along the same property. Beans still unmatched are then matched anywhere in the
 * other graph (a bean moved under another parent). Edges are followed only where every filter
 * agrees. Matchers come from the matcher context, by the source bean's type.
 */
public class EntityGraphComparer {
  private final MatcherContext _matcherContext;
  private final TraversalFilter<KeyableBean>[] _filters;

  @SafeVarargs
  public EntityGraphComparer(MatcherContext matcherContext, TraversalFilter<KeyableBean>... filters) {
    _matcherContext = matcherContext;
    _filters = filters.clone();
  }

  /** By default, the beans no edge leads to. */
  protected Iterable<KeyableBean> getStartNodes(EntityGraphDescriptor graph) {
    List<KeyableBean> start = new ArrayList<>();
    for (KeyableBean bean : graph.getBeans()) {
      if (graph.getEdgesWithSourceTypeAndTarget(KeyableBean.TYPE.get(), bean).isEmpty()) {
        start.add(bean);
      }
    }
    return start;
  }

  public EntityComparison compare(GraphView<KeyableBean> source, GraphView<KeyableBean> compare) {
    List<KeyableBean> sourceStart = new ArrayList<>();
    getStartNodes(new EntityGraphDescriptor(source)).forEach(sourceStart::add);
    List<KeyableBean> compareStart = new ArrayList<>();
    getStartNodes(new EntityGraphDescriptor(compare)).forEach(compareStart::add);
    List<KeyableBean> sourceBeans = reachable(source, sourceStart);
    List<KeyableBean> compareBeans = reachable(compare, compareStart);

    Matching matching = new Matching();
    for (KeyableBean bean : sourceStart) {
      matching.match(bean, compareStart);
    }
    boolean matchedElsewhere = true;
    while (matchedElsewhere) {
      while (!matching._pending.isEmpty()) {
        EntityMatch<KeyableBean> pair = matching._pending.poll();
        for (Graph.Edge<KeyableBean> edge : followed(source, pair.getSource())) {
          List<KeyableBean> candidates = new ArrayList<>();
          for (Graph.Edge<KeyableBean> other : followed(compare, pair.getCompare())) {
            if (Objects.equals(edge.getWeight(), other.getWeight())) {
              candidates.add(other.getTarget());
            }
          }
          matching.match(edge.getTarget(), candidates);
        }
      }
      matchedElsewhere = false;
      for (KeyableBean bean : sourceBeans) {
        if (matching.match(bean, compareBeans)) {
          matchedElsewhere = true;
          break;
        }
      }
    }

    List<KeyableBean> added = new ArrayList<>();
    for (KeyableBean bean : compareBeans) {
      if (!matching._matchedCompare.containsKey(bean)) {
        added.add(bean);
      }
    }
    List<KeyableBean> removed = new ArrayList<>();
    for (KeyableBean bean : sourceBeans) {
      if (!matching._matchedSource.containsKey(bean)) {
        removed.add(bean);
      }
    }
    return new Result(matching._matches, added, removed);
  }

  private List<Graph.Edge<KeyableBean>> followed(GraphView<KeyableBean> graph, KeyableBean bean) {
    List<Graph.Edge<KeyableBean>> edges = new ArrayList<>();
    for (Graph.Edge<KeyableBean> edge : graph.getEdgesFrom(bean)) {
      boolean follow = true;
      for (TraversalFilter<KeyableBean> filter : _filters) {
        follow &= filter.shouldTraverse(bean, edge.getTarget(), edge.getWeight());
      }
      if (follow) {
        edges.add(edge);
      }
    }
    return edges;
  }

  private List<KeyableBean> reachable(GraphView<KeyableBean> graph, List<KeyableBean> start) {
    Set<KeyableBean> found = Collections.newSetFromMap(new IdentityHashMap<>());
    List<KeyableBean> ordered = new ArrayList<>();
    Deque<KeyableBean> todo = new ArrayDeque<>(start);
    while (!todo.isEmpty()) {
      KeyableBean bean = todo.poll();
      if (found.add(bean)) {
        ordered.add(bean);
        for (Graph.Edge<KeyableBean> edge : followed(graph, bean)) {
          todo.add(edge.getTarget());
        }
      }
    }
    return ordered;
  }

  private class Matching {
    private final Map<KeyableBean, KeyableBean> _matchedSource = new IdentityHashMap<>();
    private final Map<KeyableBean, KeyableBean> _matchedCompare = new IdentityHashMap<>();
    private final List<EntityMatch<KeyableBean>> _matches = new ArrayList<>();
    private final Deque<EntityMatch<KeyableBean>> _pending = new ArrayDeque<>();

    /** Matches an unmatched source bean with the best unmatched candidate its matcher accepts. */
    boolean match(KeyableBean bean, Iterable<KeyableBean> candidates) {
      if (_matchedSource.containsKey(bean)) {
        return false;
      }
      EntityMatcher<KeyableBean> matcher = _matcherContext.findMatcher(bean.getIntrinsicType());
      if (matcher == null) {
        return false;
      }
      List<KeyableBean> accepted = new ArrayList<>();
      for (KeyableBean candidate : candidates) {
        if (!_matchedCompare.containsKey(candidate) && !accepted.contains(candidate) && matcher.doEntitiesMatch(bean, candidate)) {
          accepted.add(candidate);
        }
      }
      if (accepted.isEmpty()) {
        return false;
      }
      accepted.sort(matcher.getMatchPrioritizer(bean));
      KeyableBean best = accepted.get(0);
      _matchedSource.put(bean, best);
      _matchedCompare.put(best, bean);
      EntityMatch<KeyableBean> pair = new EntityMatch<>(bean, best);
      _matches.add(pair);
      _pending.add(pair);
      return true;
    }
  }

  private static class Result implements EntityComparison {
    private final List<EntityMatch<KeyableBean>> _matches;
    private final List<KeyableBean> _added;
    private final List<KeyableBean> _removed;

    Result(List<EntityMatch<KeyableBean>> matches, List<KeyableBean> added, List<KeyableBean> removed) {
      _matches = Collections.unmodifiableList(matches);
      _added = Collections.unmodifiableList(added);
      _removed = Collections.unmodifiableList(removed);
    }

    public Collection<EntityMatch<KeyableBean>> getMatches() {
      return _matches;
    }

    public Collection<KeyableBean> getAdded() {
      return _added;
    }

    public Collection<KeyableBean> getRemoved() {
      return _removed;
    }
  }
}

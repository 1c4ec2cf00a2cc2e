/*
 * Compares two versions of a contact that share a LinkID and reports which related beans were
 * added, removed or matched. Each contact is first expanded into a graph of beans reached through
 * ABLinkable target types, with ABContact targets rejected. The two graph views then go to
 * ABContactGraphComparer, using a matcher context built once from the configuration plugin. The
 * result is frozen into an immutable comparison that also carries the configured ignored
 * properties, which hasDifferences later uses to build a merge graph.
 */
package gw.api.contact.pendingchanges;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.elnovio.ab.system.logging.ABLoggerCategory;

import entity.ABContact;
import entity.KeyableBean;

import gw.api.bean.compare.EntityMatch;
import gw.api.bean.compare.MatcherContext;
import gw.api.graph.CompositeFilter;
import gw.api.graph.EntityGraphTraverser;
import gw.api.graph.Graph;
import gw.api.graph.GraphBuilder;
import gw.api.graph.GraphTraverser;
import gw.api.graph.GraphView;
import gw.api.graph.GraphVisitor;
import gw.api.graph.TraversalFilter;
import gw.api.graph.compare.EntityComparison;
import gw.api.graph.compare.QueryableBeanComparison;
import gw.api.graph.print.DotPrinter;
import gw.api.graph.print.EntityDotFormatter;
import gw.api.graph.print.GraphComparisonDebugHelper;
import gw.lang.PublishInGosu;
import gw.lang.reflect.IPropertyInfo;
import gw.plugin.contact.PendingContactChangeConfigurationPlugin;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Given two ABContacts, return QueryableBeanComparison determining differences. ABContactGraphComparer class
 * does the lower-level work of comparing ABContact graphs.
 */
@PublishInGosu
public class ABContactCompare {

  /**
   * Built once per instance from the configuration and reused by every compareABContact call.
   */
  private final MatcherContext _matcherContext;
  private Set<IPropertyInfo> _propertiesToIgnore;

  public ABContactCompare(PendingContactChangeConfigurationPlugin configuration) {
    _propertiesToIgnore = configuration.getEntityPropertiesToIgnoreForComparison();
    _matcherContext = PendingChangeMatcherContextFactory.create(configuration);
  }

  /**
   * Combines a filter that admits only ABLinkable target types with one that rejects ABContact
   * target types, then records the traversal into a graph through GraphBuilder.
   */
  private Graph<KeyableBean> getABContactGraph(ABContact abContact) {
      GraphTraverser<KeyableBean> targetTraverser =
          new EntityGraphTraverser(abContact).withTypeFilter(
                                                             CompositeFilter.of(new TraversalFilter[]{
                                                                 new ABLinkableTraversalFilter(),
                                                                 new DoNotTraverseOtherContactsFilter()
                                                             }));

      GraphBuilder<KeyableBean> graphBuilder = new GraphBuilder();
      targetTraverser.traverse(new GraphVisitor[]{graphBuilder});

      return graphBuilder.getGraph();
  }

  /**
   * The graph is rendered as DOT text only when pending-changes debug logging is on, so the
   * rendering cost is skipped otherwise.
   */
  private void debugGraph(ABContact abContact, String graphTitle, Graph<KeyableBean> abContactGraph) {

    if (ABLoggerCategory.PENDING_CHANGES.isDebugEnabled()) {
      ABLoggerCategory.PENDING_CHANGES.debug("ABContact graph for LinkID: " + abContact.getLinkID() + System.getProperty("line.separator") +
                                         new DotPrinter().print(abContactGraph, graphTitle, new EntityDotFormatter()));
    }
  }

  public QueryableBeanComparison compareABContact(ABContact existingABContact, ABContact updatedABContact) {
    // Precondition: both contacts must carry an equal LinkID, otherwise IllegalArgumentException
    // is thrown before any graph is built.
    if (! existingABContact.getLinkID().equals(updatedABContact.getLinkID())) {
      throw new IllegalArgumentException("Contacts to be compared do not have the same LinkID");
    }

    Graph<KeyableBean> existingABContactGraph = getABContactGraph(existingABContact);
    debugGraph(existingABContact, "ExistingABContactGraph", existingABContactGraph);
    GraphView<KeyableBean> existingABContactGraphView = existingABContactGraph.asView();

    Graph<KeyableBean> updatedABContactGraph = getABContactGraph(updatedABContact);
    debugGraph(updatedABContact, "UpdatedABContactGraph", updatedABContactGraph);
    GraphView<KeyableBean> updatedABContactGraphView = updatedABContactGraph.asView();

    // A fresh comparer is made per call, reusing the shared matcher context; no extra traversal
    // filters are passed.
    EntityComparison comparison = new ABContactGraphComparer(_matcherContext).compare(existingABContactGraphView, updatedABContactGraphView);
    GraphComparisonDebugHelper.debugComparison(comparison, ABLoggerCategory.PENDING_CHANGES);
    return ImmutableABContactComparison.from(comparison, _propertiesToIgnore);
  }

  private static class ImmutableABContactComparison implements QueryableBeanComparison {
    private Set<IPropertyInfo> _propertiesToIgnore;
    private ImmutableSet<KeyableBean> _added;
    private ImmutableSet<KeyableBean> _removed;
    private Map<KeyableBean, EntityMatch<KeyableBean>> _matches;

    static ImmutableABContactComparison from(EntityComparison comparison, Set<IPropertyInfo> propertiesToIgnore) {
      ImmutableABContactComparison ipc = new ImmutableABContactComparison();
      ipc._propertiesToIgnore = propertiesToIgnore;
      // Identity map, so beans are keyed by reference; each match goes in twice, under its source
      // bean and its compare bean, so findMatch and hasMatch work with a bean from either graph.
      // For example, 3 matches give 6 entries.
      ipc._matches = Maps.newIdentityHashMap();
      for (EntityMatch<KeyableBean> match: comparison.getMatches()) {
        ipc._matches.put(match.getSource(), match);
        ipc._matches.put(match.getCompare(), match);
      }
      ipc._added = ImmutableSet.copyOf(comparison.getAdded());
      ipc._removed = ImmutableSet.copyOf(comparison.getRemoved());

      return ipc;
    }

    public Collection<EntityMatch<KeyableBean>> getMatches() {
      // Each match is held twice among the values; copying into a set collapses the pairs, so 6
      // entries from 3 matches return 3.
      return ImmutableSet.copyOf(_matches.values());
    }

    public <T extends KeyableBean> EntityMatch<T> findMatch(T bean) {
      // Unchecked cast through the raw type; returns null when the bean has no match.
      return (EntityMatch<T>) (EntityMatch) _matches.get(bean);
    }

    public boolean hasMatch(KeyableBean bean) {
      return _matches.containsKey(bean);
    }

    public Collection<KeyableBean> getAdded() {
      return _added;
    }

    public Collection<KeyableBean> getRemoved() {
      return _removed;
    }

    /**
     * Builds a new merge graph on every call, rooted at ABContact and skipping the configured
     * properties; nothing is cached.
     */
    public boolean hasDifferences() {
      return ContactMergeGraphBuilder.buildMergeGraph(this, _propertiesToIgnore).hasDifferences();
    }
  }
}

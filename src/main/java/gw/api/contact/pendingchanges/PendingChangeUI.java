/*
 * Builds a display tree for a pending contact change from a bean comparison. The constructor does
 * all the work. It builds a merge graph that leaves out the properties the configuration plugin
 * lists as ignored, and logs that graph. It then walks the graph's diff graph from its root with a
 * DiffDisplayBuilder and stores the builder's root node. getDiffDisplayTree returns that stored
 * tree, so it is built once per instance.
 */
package gw.api.contact.pendingchanges;

import entity.KeyableBean;

import gw.api.bean.compare.EntityDiff;
import gw.api.bean.compare.ui.DiffDisplay;
import gw.api.bean.compare.ui.DiffDisplayFactory;
import gw.api.bean.compare.ui.DiffDisplayUI;
import gw.api.graph.GenericGraphTraverser;
import gw.api.graph.GraphTraverser;
import gw.api.graph.MergeGraph;
import gw.api.graph.compare.QueryableBeanComparison;
import com.elnovio.ab.system.logging.ABLoggerCategory;
import gw.plugin.contact.PendingContactChangeConfigurationPlugin;

public class PendingChangeUI implements DiffDisplayUI {

  private final DiffDisplay _diffTree;

  public PendingChangeUI(PendingContactChangeConfigurationPlugin configuration, QueryableBeanComparison comparison) {
    MergeGraph mergeGraph = ContactMergeGraphBuilder.buildMergeGraph(comparison, configuration.getEntityPropertiesToIgnoreForComparison());
    mergeGraph.printGraph(ABLoggerCategory.PENDING_CHANGES);
    _diffTree = buildDiffDisplays(mergeGraph, configuration);
  }

  @Override
  public DiffDisplay getDiffDisplayTree() {
    return _diffTree;
  }

  private DiffDisplay buildDiffDisplays(MergeGraph mergeGraph, PendingContactChangeConfigurationPlugin configuration) {
    GraphTraverser<EntityDiff<KeyableBean>> traverser = new GenericGraphTraverser<>(mergeGraph.getDiffGraph(), mergeGraph.getRoot());
    DiffDisplayBuilder builder = new DiffDisplayBuilder(mergeGraph, new DiffDisplayFactory(configuration.getDiffDisplayTypes()));
    traverser.traverse(builder);
    // This is read only after traverse returns, because the builder is filled in during the walk.
    return builder.getRootNode();
  }

}

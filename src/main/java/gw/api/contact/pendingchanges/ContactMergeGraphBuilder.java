/*
 * Builds a merge graph from a bean comparison, rooted at ABContact, skipping the given properties
 * and traversing edges under CycleStrategy.TRAVERSE_EDGES_NOCYCLE. The constructor is private, so
 * buildMergeGraph is the only way in, and each call builds a fresh graph.
 */
package gw.api.contact.pendingchanges;

import com.elnovio.commons.graph.CycleStrategy;
import com.elnovio.commons.graph.merge.MergeGraphBuilderBase;

import entity.ABContact;
import entity.KeyableBean;

import gw.api.graph.MergeGraph;
import gw.api.graph.compare.QueryableBeanComparison;
import gw.lang.reflect.IPropertyInfo;

import java.util.Set;

public class ContactMergeGraphBuilder extends MergeGraphBuilderBase {

  public static MergeGraph buildMergeGraph(QueryableBeanComparison comparison, Set<IPropertyInfo> entityPropertiesToIgnore) {
    ContactMergeGraphBuilder graphBuilder = new ContactMergeGraphBuilder(comparison, entityPropertiesToIgnore);
    return graphBuilder.buildGraph();
  }

  private ContactMergeGraphBuilder(QueryableBeanComparison comparison, Set<IPropertyInfo> entityPropertiesToIgnore) {
    super(comparison, entityPropertiesToIgnore, CycleStrategy.TRAVERSE_EDGES_NOCYCLE, false);
  }

  @Override
  protected Class<? extends KeyableBean> getRootType() {
    return ABContact.class;
  }
}

/*
 * Reports whether a contact's pending changes are limited to its history array. It collects the
 * contact's reachable entity graph without crossing into other contacts. It then requires that no
 * collected bean is changed, while the history array has elements added, removed or modified.
 */
package gw.api.util;

import entity.ABContact;
import entity.KeyableBean;

import gw.api.contact.pendingchanges.ABLinkableTraversalFilter;
import gw.api.contact.pendingchanges.DoNotTraverseOtherContactsFilter;
import gw.api.graph.CompositeFilter;
import gw.api.graph.EntityGraphTraverser;
import gw.api.graph.GraphBuilder;
import gw.api.graph.GraphTraverser;
import gw.api.graph.GraphVisitor;
import gw.api.graph.TraversalFilter;

public class HistoryUtil
{
  /**
   * Determines whether a contact has been updated only due to delta history insertions.
   */
  public static boolean onlyHistoryChangesForContact(ABContact contact) 
  {
    boolean nonHistoryChanges = false;
    GraphTraverser<KeyableBean> targetTraverser = new EntityGraphTraverser(contact)
      .withTypeFilter(
        CompositeFilter.of(new TraversalFilter[]{
          new ABLinkableTraversalFilter(),
          new DoNotTraverseOtherContactsFilter()}));

    GraphBuilder<KeyableBean> graphBuilder = new GraphBuilder<>();
    targetTraverser.traverse(new GraphVisitor[]{graphBuilder});
    for (KeyableBean bean : graphBuilder.getGraph().getNodes())
    {
      // The flag is only ever OR-ed, so a single changed bean anywhere in the graph makes the
      // method return false.
      nonHistoryChanges |= bean.isChanged();
    }

    return !nonHistoryChanges && 
      (contact.isArrayElementAddedOrRemoved(ABContact.HISTORY_PROP.get()) ||
      contact.isArrayElementChanged(ABContact.HISTORY_PROP.get()));
  }
}

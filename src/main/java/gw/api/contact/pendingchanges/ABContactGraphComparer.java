/*
 * Graph comparer for contact graphs that picks the comparison's start node: the single ABContact
 * bean in the source graph that has no incoming edge whose source is a ContactContact.
 */
package gw.api.contact.pendingchanges;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.elnovio.commons.graph.EntityGraphDescriptor;

import entity.ABContact;
import entity.ContactContact;
import entity.KeyableBean;

import gw.api.bean.compare.MatcherContext;
import gw.api.graph.TraversalFilter;
import gw.api.graph.compare.EntityGraphComparer;
import gw.api.util.TypeUtil;

public class ABContactGraphComparer extends EntityGraphComparer {

  public ABContactGraphComparer(MatcherContext matcherContext, TraversalFilter<KeyableBean>... filters) {
    super(matcherContext, filters);
  }

  @Override
  protected Iterable<KeyableBean> getStartNodes(final EntityGraphDescriptor sourceGraph) {

    Iterable<KeyableBean> contacts = Iterables.filter(sourceGraph.getBeans(), new Predicate<KeyableBean>() {
          @Override
          public boolean apply(KeyableBean input) {
            return TypeUtil.isNominallyOrStructurallyAssignable(ABContact.TYPE.get(), input.getIntrinsicType()) &&
                sourceGraph.getEdgesWithSourceTypeAndTarget(ContactContact.TYPE.get(), input).isEmpty();
          }
        });

    // The filtered view is lazy, so it is evaluated here for isEmpty and size and again by whoever
    // iterates the result. Zero roots or two or more both fail; for example, one root contact plus
    // a contact reached only through a ContactContact passes.
    if (Iterables.isEmpty(contacts) || Iterables.size(contacts) > 1) {
      throw new IllegalStateException("Must be one and only one root ABContact in graph");
    }
    return contacts;
  }

}

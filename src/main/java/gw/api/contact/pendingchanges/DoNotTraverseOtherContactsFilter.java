/*
 * Traversal filter that refuses any edge whose target type is an ABContact, nominally or
 * structurally, so a traversal using it does not cross into another contact.
 */
package gw.api.contact.pendingchanges;

import entity.ABContact;

import gw.api.graph.TraversalFilter;
import gw.api.util.TypeUtil;
import gw.entity.IEntityType;

import javax.annotation.Nullable;

public class DoNotTraverseOtherContactsFilter implements TraversalFilter<IEntityType> {

  public DoNotTraverseOtherContactsFilter() {
  }

  @Override
  public boolean shouldTraverse(IEntityType source, IEntityType target, @Nullable Object attribute) {
    return !TypeUtil.isNominallyOrStructurallyAssignable(ABContact.TYPE.get(), target);
  }
}

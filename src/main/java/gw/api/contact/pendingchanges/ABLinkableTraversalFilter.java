/*
 * Traversal filter that allows an edge only when its target type is ABLinkable, by nominal or
 * structural assignability; source and attribute are ignored.
 */
package gw.api.contact.pendingchanges;

import entity.ABLinkable;

import gw.api.graph.TraversalFilter;
import gw.api.util.TypeUtil;
import gw.entity.IEntityType;

import javax.annotation.Nullable;

public class ABLinkableTraversalFilter implements TraversalFilter<IEntityType> {

  public ABLinkableTraversalFilter() {
  }

  @Override
  public boolean shouldTraverse(IEntityType source, IEntityType target, @Nullable Object attribute) {
    return TypeUtil.isNominallyOrStructurallyAssignable(ABLinkable.TYPE.get(), target);
  }
}

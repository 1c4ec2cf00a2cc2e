// Stand-in for the host platform's type of this name.
package gw.api.graph;

import entity.KeyableBean;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.internal.entity.EntityPropertyImpl;
import gw.lang.reflect.IType;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks a bean graph from a root bean along the links and arrays its entity declares. A type
 * filter sees the declaring bean's type, the declared target type and the property.
 */
public class EntityGraphTraverser extends GenericGraphTraverser<KeyableBean> {
  private TraversalFilter<IEntityType> _typeFilter;

  public EntityGraphTraverser(KeyableBean root) {
    super(root);
  }

  /** Follows only the edges the filter accepts (and those of any filter given before). */
  public EntityGraphTraverser withTypeFilter(TraversalFilter<IEntityType> filter) {
    _typeFilter = _typeFilter == null ? filter : CompositeFilter.of(_typeFilter, filter);
    return this;
  }

  @Override
  protected List<Graph.Edge<KeyableBean>> getEdgesFrom(KeyableBean node) {
    return getEdgesFrom(node, _typeFilter);
  }

  /** The beans a bean's links and arrays point at, as edges weighted by the property. */
  public static List<Graph.Edge<KeyableBean>> getEdgesFrom(KeyableBean bean, TraversalFilter<IEntityType> typeFilter) {
    List<Graph.Edge<KeyableBean>> edges = new ArrayList<>();
    IEntityType sourceType = bean.getIntrinsicType();
    for (IEntityPropertyInfo info : sourceType.getEntityPropertyList()) {
      EntityPropertyImpl property = EntityPropertyImpl.of(info);
      if (property.isLink()) {
        IType declared = property.getFeatureType();
        if (declared instanceof IEntityType && !accepts(typeFilter, sourceType, (IEntityType) declared, property)) {
          continue;
        }
        KeyableBean target = bean.getLinkValue(property.getName());
        if (target != null && (declared instanceof IEntityType || accepts(typeFilter, sourceType, target.getIntrinsicType(), property))) {
          edges.add(new Graph.Edge<>(bean, target, property));
        }
      } else if (property.isArray() && accepts(typeFilter, sourceType, property.getArrayEntityType(), property)) {
        Object children = bean.getArrayValue(property);
        for (int i = 0; i < Array.getLength(children); i++) {
          edges.add(new Graph.Edge<>(bean, (KeyableBean) Array.get(children, i), property));
        }
      }
    }
    return edges;
  }

  private static boolean accepts(TraversalFilter<IEntityType> filter, IEntityType source, IEntityType target, Object property) {
    return filter == null || filter.shouldTraverse(source, target, property);
  }
}

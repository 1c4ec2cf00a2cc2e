// Stand-in for the host platform's type of this name.
package gw.api.graph.compare;

import entity.KeyableBean;

import gw.api.bean.compare.EntityMatch;

/** A comparison that answers, for a bean of either graph, the match it belongs to. */
public interface QueryableBeanComparison extends EntityComparison {
  <T extends KeyableBean> EntityMatch<T> findMatch(T bean);

  boolean hasMatch(KeyableBean bean);

  boolean hasDifferences();
}

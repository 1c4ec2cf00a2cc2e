// Stand-in for the host platform's type of this name.
package gw.api.graph.compare;

import entity.KeyableBean;

import gw.api.bean.compare.EntityMatch;

import java.util.Collection;

/** The result of comparing two bean graphs: matched pairs, beans only in the compared graph, beans only in the source. */
public interface EntityComparison {
  Collection<EntityMatch<KeyableBean>> getMatches();

  Collection<KeyableBean> getAdded();

  Collection<KeyableBean> getRemoved();
}

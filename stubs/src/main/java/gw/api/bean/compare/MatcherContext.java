// Stand-in for the host platform's type of this name.
package gw.api.bean.compare;

import entity.KeyableBean;

import gw.entity.IEntityType;

/** The matchers of a comparison, by entity type. */
public interface MatcherContext {
  /** The matcher for beans of the type: the one registered for it or for its nearest supertype. */
  EntityMatcher<KeyableBean> findMatcher(IEntityType beanType);
}

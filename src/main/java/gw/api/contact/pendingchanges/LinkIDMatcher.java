package gw.api.contact.pendingchanges;

import entity.ABLinkable;
import entity.KeyableBean;

import gw.api.bean.compare.MatcherBase;
import gw.api.bean.compare.PropertyMatchPrioritizer;

import java.util.Comparator;
import java.util.Objects;

/**
 * Matcher for use when comparing ABContact graphs. Beans only match if they have the same type, and if both of
 * the beans are instances of ABLinkable, they must also have the same LinkID.
 */
public class LinkIDMatcher extends MatcherBase<KeyableBean> {
  @Override
  public boolean doEntitiesMatch(KeyableBean source, KeyableBean compare) {

    if (!source.getIntrinsicType().equals(compare.getIntrinsicType())) {
      return false;
    }

    // LinkID is compared only when both beans are ABLinkable; two null LinkIDs count as equal.
    if (source instanceof ABLinkable && compare instanceof ABLinkable &&
        !Objects.equals(((ABLinkable) source).getLinkID(), ((ABLinkable) compare).getLinkID())) {
      return false;
    }

    return true;
  }

  /**
   * Candidates are ranked on the LinkID property of the bean being matched.
   */
  @Override
  public Comparator<KeyableBean> getMatchPrioritizer(KeyableBean toBeMatched) {
    return new LinkIdPropertyMatchPrioritizer<KeyableBean>(toBeMatched);
  }

  private static class LinkIdPropertyMatchPrioritizer<T extends KeyableBean> extends PropertyMatchPrioritizer<T> {

    public LinkIdPropertyMatchPrioritizer(T toBeMatched) {
      super(toBeMatched, new String[]{"LinkID"});
    }
  }
}

// Stand-in for the host platform's type of this name.
package gw.api.graph.print;

import entity.KeyableBean;

import gw.api.bean.compare.EntityMatch;
import gw.api.graph.compare.EntityComparison;

import org.slf4j.Logger;

/** Logs a comparison's matches, added and removed beans at debug level. */
public class GraphComparisonDebugHelper {

  public static void debugComparison(EntityComparison comparison, Logger logger) {
    if (!logger.isDebugEnabled()) {
      return;
    }
    StringBuilder text = new StringBuilder("Graph comparison:");
    for (EntityMatch<KeyableBean> match : comparison.getMatches()) {
      text.append("\n  matched ").append(match);
    }
    for (KeyableBean bean : comparison.getAdded()) {
      text.append("\n  added ").append(bean);
    }
    for (KeyableBean bean : comparison.getRemoved()) {
      text.append("\n  removed ").append(bean);
    }
    logger.debug(text.toString());
  }
}

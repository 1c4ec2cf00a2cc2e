// Stand-in for the host platform's type of this name.
package gw.api.graph.print;

import entity.KeyableBean;

import java.util.function.Function;

/** Labels a bean by its entity type and ID. */
public class EntityDotFormatter implements Function<KeyableBean, String> {
  @Override
  public String apply(KeyableBean bean) {
    return bean.getIntrinsicType().getRelativeName() + " " + bean.getID();
  }
}

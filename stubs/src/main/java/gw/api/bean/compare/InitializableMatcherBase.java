// Stand-in for the host platform's type of this name.
package gw.api.bean.compare;

/** A matcher that is given the matcher context once all matchers exist. */
public abstract class InitializableMatcherBase<T> extends MatcherBase<T> {
  public abstract void init(MatcherContext context);
}

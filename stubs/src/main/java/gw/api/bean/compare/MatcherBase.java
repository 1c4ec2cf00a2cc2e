// Stand-in for the host platform's type of this name.
package gw.api.bean.compare;

/** Base of the application's matchers. */
public abstract class MatcherBase<T> implements EntityMatcher<T> {
}

// Stand-in for the host platform's type of this name.
package gw.api.bean.compare;

/** A bean of the source graph and the bean of the compared graph that is the same thing. */
public class EntityMatch<T> {
  private final T _source;
  private final T _compare;

  public EntityMatch(T source, T compare) {
    _source = source;
    _compare = compare;
  }

  public T getSource() {
    return _source;
  }

  public T getCompare() {
    return _compare;
  }

  public String toString() {
    return _source + " <-> " + _compare;
  }
}

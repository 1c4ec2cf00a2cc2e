// Stand-in for the host platform's type of this name.
package gw.util;

import java.util.Objects;

public class Pair<F, S> {
  private final F _first;
  private final S _second;

  public Pair(F first, S second) {
    _first = first;
    _second = second;
  }

  public F getFirst() {
    return _first;
  }

  public S getSecond() {
    return _second;
  }

  public boolean equals(Object o) {
    return o instanceof Pair && Objects.equals(_first, ((Pair<?, ?>) o)._first) && Objects.equals(_second, ((Pair<?, ?>) o)._second);
  }

  public int hashCode() {
    return Objects.hash(_first, _second);
  }

  public String toString() {
    return "(" + _first + ", " + _second + ")";
  }
}

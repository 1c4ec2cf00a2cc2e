// Stand-in for the host platform's type of this name.
package gw.internal.xml.util;

/** A value computed once, on first use. */
public abstract class LockingLazyVar<T> {
  private T _value;

  public synchronized T get() {
    if (_value == null) {
      _value = init();
    }
    return _value;
  }

  protected abstract T init();
}

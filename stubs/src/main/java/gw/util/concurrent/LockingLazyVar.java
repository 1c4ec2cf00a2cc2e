// Stand-in for the host platform's type of this name: a value made by init() on first get(), under a lock.
package gw.util.concurrent;

public abstract class LockingLazyVar<T> {
  private T _value;
  private boolean _initialized;

  protected abstract T init();

  public synchronized T get() {
    if (!_initialized) {
      _value = init();
      _initialized = true;
    }
    return _value;
  }

  /** Drops the value, so the next get() makes it again; returns the dropped value. */
  public synchronized T clear() {
    T value = _value;
    _value = null;
    _initialized = false;
    return value;
  }
}

// Stand-in for the host platform's type of this name: a per-thread value within a scope.
package gw.pl.util;

public class ScopedThreadLocal {
  /** The scope of a value kept for the life of the thread. */
  public static final String STATIC_SCOPE = "static";

  private final String _scope;
  private final ThreadLocal<Object> _value = new ThreadLocal<>();

  public ScopedThreadLocal(String scope) {
    _scope = scope;
  }

  public Object get() {
    return _value.get();
  }

  public void set(Object value) {
    _value.set(value);
  }
}

// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.internal;

/**
 * Access to another class's internals: the friend class registers the access object with init()
 * when it loads; access() loads the friend class first when nothing is registered yet.
 */
public class FriendAccessor<T> {
  private final Class<?> _friend;
  private volatile T _access;

  public FriendAccessor(Class<?> friend) {
    _friend = friend;
  }

  public void init(T access) {
    _access = access;
  }

  public T access() {
    if (_access == null) {
      try {
        Class.forName(_friend.getName(), true, _friend.getClassLoader());
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
      if (_access == null) {
        throw new IllegalStateException("No access registered by " + _friend.getName());
      }
    }
    return _access;
  }
}

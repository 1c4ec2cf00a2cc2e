// Stand-in for the host platform's type of this name: a permission, known by its code (e.g. "abview").
package com.elnovio.pl.system.security;

import entity.User;

public class PermKey {
  private final String _code;

  public PermKey(String code) {
    _code = code;
  }

  public String getCode() {
    return _code;
  }

  /** Whether one of the user's roles holds this permission; no user has none. The object is not looked at. */
  public boolean hasPermission(User user, Object object) {
    return UserRoles.hasPermission(user, _code);
  }

  public String toString() {
    return _code;
  }
}

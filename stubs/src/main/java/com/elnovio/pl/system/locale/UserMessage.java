// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.locale;

/** A message for the user: a display key and its arguments, localized when shown. */
public class UserMessage {
  private final String _key;
  private final Object[] _args;

  public UserMessage(String key, Object... args) {
    _key = key;
    _args = args;
  }

  public String localize() {
    return new DisplayKey(_key).localize(_args);
  }

  public String toString() {
    return localize();
  }
}

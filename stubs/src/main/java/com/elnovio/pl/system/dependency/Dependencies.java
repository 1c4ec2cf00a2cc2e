// Stand-in for the host platform's static dependency registry base.
package com.elnovio.pl.system.dependency;

import java.util.HashMap;
import java.util.Map;

/**
 * The registry behind PLDependencies, ServerDependencies, DatabaseDependencies and the
 * application's ABDependencies: each dependency by name, set while initializing.
 */
public class Dependencies {
  private static final Map<String, Object> DEPENDENCIES = new HashMap<>();
  private static boolean _initializing;

  protected Dependencies() {
  }

  public static synchronized void clear() {
    DEPENDENCIES.clear();
  }

  public static synchronized void startInitializing() {
    _initializing = true;
  }

  public static synchronized void stopInitializing() {
    _initializing = false;
  }

  public static synchronized boolean isInitializing() {
    return _initializing;
  }

  protected static synchronized void set(String name, Object dependency) {
    DEPENDENCIES.put(name, dependency);
  }

  @SuppressWarnings("unchecked")
  protected static synchronized <T> T get(String name) {
    return (T) DEPENDENCIES.get(name);
  }
}

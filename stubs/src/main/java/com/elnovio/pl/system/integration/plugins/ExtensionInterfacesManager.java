// Stand-in for the host platform's type of this name: the implementation of each extension interface.
package com.elnovio.pl.system.integration.plugins;

import com.elnovio.pl.system.config.AppSettings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each interface's implementation is the class named by the setting "extension.SimpleInterfaceName",
 * or "extension.full.InterfaceName" where two interfaces share a simple name.
 */
public class ExtensionInterfacesManager {
  /** The manager a plain start uses. */
  public static final ExtensionInterfacesManager DEFAULT = new ExtensionInterfacesManager();

  private final Map<Class<?>, Object> _implementations = new ConcurrentHashMap<>();

  /** One instance of the configured class per interface, made on first request. */
  public <T> T getImplementation(Class<T> extensionInterface) {
    return extensionInterface.cast(_implementations.computeIfAbsent(extensionInterface, this::create));
  }

  private Object create(Class<?> extensionInterface) {
    String className = AppSettings.get("extension." + extensionInterface.getName());
    if (className == null) {
      className = AppSettings.get("extension." + extensionInterface.getSimpleName());
    }
    if (className == null || className.trim().isEmpty()) {
      throw new IllegalStateException("No implementation is configured for the extension interface " + extensionInterface.getName());
    }
    try {
      return Class.forName(className.trim()).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create " + className + " for " + extensionInterface.getName(), e);
    }
  }
}

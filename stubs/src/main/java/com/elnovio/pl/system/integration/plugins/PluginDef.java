// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.integration.plugins;

/** One configured implementation of a plugin interface. */
public class PluginDef {
  private final String _interfaceName;
  private final String _implementationClass;
  private final boolean _enabled;
  private Object _plugin;

  public PluginDef(String interfaceName, String implementationClass, boolean enabled) {
    _interfaceName = interfaceName;
    _implementationClass = implementationClass;
    _enabled = enabled;
  }

  public String getInterfaceName() {
    return _interfaceName;
  }

  public String getImplementationClass() {
    return _implementationClass;
  }

  public boolean isEnabled() {
    return _enabled;
  }

  /** The implementation instance, created on first use; a disabled entry has none (null). */
  public synchronized Object getInternalPlugin() {
    if (_plugin == null && _enabled) {
      try {
        _plugin = Class.forName(_implementationClass).getConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new PluginException("Cannot create plugin " + _implementationClass + " for " + _interfaceName, e);
      }
    }
    return _plugin;
  }
}

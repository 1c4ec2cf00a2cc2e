// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.integration.plugins;

import com.elnovio.pl.system.config.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The registered plugin interfaces and their implementations. The application's settings name
 * the implementations of an interface by its simple name ("plugin.IFindDuplicatesPlugin=a.B, c.D");
 * "plugin.Name.enabled=false" disables them.
 */
public abstract class PluginConfig {
  private final Map<String, String> _interfaces = new LinkedHashMap<>();
  private final Map<String, List<PluginDef>> _defs = new LinkedHashMap<>();

  protected void registerPluginInterface(String interfaceName) {
    _interfaces.put(simpleName(interfaceName), interfaceName);
  }

  protected void registerPluginInterface(Class<?> pluginInterface) {
    registerPluginInterface(pluginInterface.getName());
  }

  /** The registered interfaces by simple name. */
  public Map<String, String> getPluginInterfaces() {
    return Collections.unmodifiableMap(_interfaces);
  }

  public synchronized List<PluginDef> getPlugins(String name) {
    String simpleName = simpleName(name);
    if (!_interfaces.containsKey(simpleName)) {
      throw new PluginException("No plugin interface is registered under the name " + name);
    }
    List<PluginDef> defs = _defs.get(simpleName);
    if (defs == null) {
      defs = new ArrayList<>();
      String implementations = AppSettings.get("plugin." + simpleName);
      boolean enabled = !"false".equalsIgnoreCase(AppSettings.get("plugin." + simpleName + ".enabled"));
      if (implementations != null) {
        for (String implementation : implementations.split(",")) {
          if (!implementation.trim().isEmpty()) {
            defs.add(new PluginDef(_interfaces.get(simpleName), implementation.trim(), enabled));
          }
        }
      }
      _defs.put(simpleName, defs);
    }
    return defs;
  }

  public List<PluginDef> getPlugins(Class<?> pluginInterface) {
    return getPlugins(pluginInterface.getName());
  }

  /** The first enabled implementation, or null when none is configured and enabled. */
  public Object getPlugin(String name) {
    for (PluginDef def : getPlugins(name)) {
      if (def.isEnabled()) {
        return def.getInternalPlugin();
      }
    }
    return null;
  }

  public Object getPlugin(Class<?> pluginInterface) {
    return getPlugin(pluginInterface.getName());
  }

  public boolean isPluginEnabled(String name) {
    for (PluginDef def : getPlugins(name)) {
      if (def.isEnabled()) {
        return true;
      }
    }
    return false;
  }

  public boolean isPluginEnabled(Class<?> pluginInterface) {
    return isPluginEnabled(pluginInterface.getName());
  }

  /** Forgets the created plugin instances. */
  public synchronized void stop() {
    _defs.clear();
  }

  private static String simpleName(String name) {
    return name.substring(name.lastIndexOf('.') + 1);
  }
}

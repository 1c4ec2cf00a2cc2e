// Stand-in for the host platform's type of this name.
package gw.internal.xml.module;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A module of XML schemas, one per package, that can use the schemas of the modules it depends
 * on. The module named N is the generated class gw.internal.xml.modules.XmlModule_N.
 */
public abstract class RuntimeModule implements XmlModule {
  private final List<XmlModule> _dependencies;
  private final Map<String, URL> _resources = new HashMap<>();

  protected RuntimeModule(String name, ClassLoader classLoader, List<XmlModule> dependencies, Map<String, String> namespaces) {
    _dependencies = dependencies;
  }

  public static RuntimeModule get(String name) {
    try {
      return (RuntimeModule) Class.forName("gw.internal.xml.modules.XmlModule_" + name).getField("INSTANCE").get(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("No XML module " + name, e);
    }
  }

  protected static Map<String, String> makeStringStringMap(String[] keysAndValues) {
    Map<String, String> map = new HashMap<>();
    for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
      map.put(keysAndValues[i], keysAndValues[i + 1]);
    }
    return map;
  }

  protected void addRuntimeResource(String packageName, String path, URL schema) {
    _resources.put(packageName, schema);
  }

  public URL getRuntimeResource(String packageName) {
    URL schema = _resources.get(packageName);
    for (int i = 0; schema == null && i < _dependencies.size(); i++) {
      schema = _dependencies.get(i).getRuntimeResource(packageName);
    }
    return schema;
  }
}

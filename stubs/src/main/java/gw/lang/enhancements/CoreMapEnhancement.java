// Stand-in for the host runtime's enhancement methods on maps, as static methods.
package gw.lang.enhancements;

import java.util.Map;
import java.util.Set;

public class CoreMapEnhancement {
  public static <K, V> Set<K> getKeys(Map<K, V> map) {
    return map.keySet();
  }
}

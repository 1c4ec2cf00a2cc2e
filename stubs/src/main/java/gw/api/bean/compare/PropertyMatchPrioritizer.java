// Stand-in for the host platform's type of this name.
package gw.api.bean.compare;

import entity.KeyableBean;

import java.util.Comparator;
import java.util.Objects;

/** Ranks candidates by how many of the named properties they share with the bean to be matched. */
public class PropertyMatchPrioritizer<T extends KeyableBean> implements Comparator<T> {
  private final T _toBeMatched;
  private final String[] _propertyNames;

  public PropertyMatchPrioritizer(T toBeMatched, String... propertyNames) {
    _toBeMatched = toBeMatched;
    _propertyNames = propertyNames.clone();
  }

  @Override
  public int compare(T first, T second) {
    return Integer.compare(sameValues(second), sameValues(first));
  }

  private int sameValues(T candidate) {
    int same = 0;
    for (String name : _propertyNames) {
      if (Objects.equals(_toBeMatched.getFieldValue(name), candidate.getFieldValue(name))) {
        same++;
      }
    }
    return same;
  }
}

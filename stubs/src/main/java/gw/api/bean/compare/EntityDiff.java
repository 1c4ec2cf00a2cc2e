// Stand-in for the host platform's type of this name.
package gw.api.bean.compare;

import entity.KeyableBean;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One bean of a merge graph: a matched pair (source and compared bean), an added bean (compared
 * only) or a removed one (source only), with its property differences.
 */
public class EntityDiff<T extends KeyableBean> {
  private final T _source;
  private final T _compare;
  private final Set<PropertyDiff> _propertyDiffs;

  public EntityDiff(T source, T compare, Set<PropertyDiff> propertyDiffs) {
    _source = source;
    _compare = compare;
    _propertyDiffs = Collections.unmodifiableSet(new LinkedHashSet<>(propertyDiffs));
  }

  public T getSource() {
    return _source;
  }

  public T getCompare() {
    return _compare;
  }

  /** The compared bean, or the source bean when this one was removed. */
  public T getBean() {
    return _compare != null ? _compare : _source;
  }

  public boolean isAdded() {
    return _source == null;
  }

  public boolean isRemoved() {
    return _compare == null;
  }

  public boolean hasChanges() {
    return isAdded() || isRemoved() || !_propertyDiffs.isEmpty();
  }

  public Set<PropertyDiff> getPropertyDifferences() {
    return _propertyDiffs;
  }

  public String toString() {
    return getBean() + (isAdded() ? " (added)" : isRemoved() ? " (removed)" : hasChanges() ? " (changed)" : "");
  }
}

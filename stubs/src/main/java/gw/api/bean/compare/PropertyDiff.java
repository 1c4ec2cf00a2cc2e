// Stand-in for the host platform's type of this name.
package gw.api.bean.compare;

import gw.entity.IEntityPropertyInfo;

/** A property whose value differs: the source bean's value and the compared bean's. */
public class PropertyDiff<T> {
  private final IEntityPropertyInfo _property;
  private final T _originalValue;
  private final T _newValue;

  public PropertyDiff(IEntityPropertyInfo property, T originalValue, T newValue) {
    _property = property;
    _originalValue = originalValue;
    _newValue = newValue;
  }

  public IEntityPropertyInfo getProperty() {
    return _property;
  }

  public T getOriginalValue() {
    return _originalValue;
  }

  public T getNewValue() {
    return _newValue;
  }

  public String toString() {
    return _property.getName() + ": " + _originalValue + " -> " + _newValue;
  }
}

// Stand-in for the host runtime's type of this name: a reference to a property of a type (Type#Property).
package gw.lang.reflect.features;

import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;

public class PropertyReference<R, T> {
  private final IType _rootType;
  private final String _propertyName;

  public PropertyReference(IType rootType, String propertyName) {
    _rootType = rootType;
    _propertyName = propertyName;
  }

  public IType getRootType() {
    return _rootType;
  }

  public String getPropertyName() {
    return _propertyName;
  }

  public IPropertyInfo getPropertyInfo() {
    IPropertyInfo property = _rootType.getTypeInfo().getProperty(_propertyName);
    if (property == null) {
      throw new IllegalArgumentException("No property " + _propertyName + " on " + _rootType.getName());
    }
    return property;
  }

  public String toString() {
    return _rootType.getName() + "#" + _propertyName;
  }
}

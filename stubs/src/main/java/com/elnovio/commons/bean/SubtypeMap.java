// Stand-in for the host platform's type of this name.
package com.elnovio.commons.bean;

import gw.entity.IEntityType;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Values by entity type, where a type without its own value takes its nearest supertype's. */
public class SubtypeMap<V> {
  private final Map<IType, V> _values = new LinkedHashMap<>();

  public static <V> SubtypeMap<V> newInstance() {
    return new SubtypeMap<>();
  }

  public V put(IEntityType type, V value) {
    return _values.put(type, value);
  }

  /** The value registered for exactly this type. */
  public V getAbsolute(IEntityType type) {
    return _values.get(type);
  }

  /** The value of this type or, failing that, of the nearest supertype (up to KeyableBean) that has one. */
  public V get(IEntityType type) {
    for (Class<?> c = type.getBackingClass(); c != null; c = c.getSuperclass()) {
      V value = _values.get(TypeSystem.get(c));
      if (value != null) {
        return value;
      }
    }
    return null;
  }

  public Collection<V> values() {
    return Collections.unmodifiableCollection(_values.values());
  }
}

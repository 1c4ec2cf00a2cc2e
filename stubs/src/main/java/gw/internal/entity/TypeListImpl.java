// Stand-in for the host platform's generated typelist type (a typelist's TYPE constant).
package gw.internal.entity;

import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.lang.reflect.IType;
import gw.lang.reflect.JavaType;
import gw.lang.reflect.TypeSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** A typelist's type: a Java type over its typekey class, with the codes declared there. */
public class TypeListImpl<T extends TypeKey> extends JavaType implements ITypeList {
  private static final Map<Class<?>, TypeListImpl<?>> BY_CLASS = new ConcurrentHashMap<>();

  static {
    TypeSystem.addResolver(BY_CLASS::get);
  }

  private final List<T> _keys = new CopyOnWriteArrayList<>();

  public TypeListImpl(Class<T> typekeyClass) {
    super(typekeyClass);
    BY_CLASS.put(typekeyClass, this);
  }

  static TypeListImpl<?> forClass(Class<?> typekeyClass) {
    return (TypeListImpl<?>) TypeSystem.get(typekeyClass);
  }

  @SuppressWarnings("unchecked")
  void add(TypeKey key) {
    _keys.add((T) key);
  }

  int indexOf(TypeKey key) {
    return _keys.indexOf(key);
  }

  /** The typelist type itself (TYPE.get()). */
  public TypeListImpl<T> get() {
    return this;
  }

  public T getByCode(String code) {
    for (T key : _keys) {
      if (key.getCode().equals(code)) {
        return key;
      }
    }
    return null;
  }

  public List<T> getKeys(boolean includeRetired) {
    List<T> keys = new ArrayList<>();
    for (T key : _keys) {
      if (includeRetired || !key.isRetired()) {
        keys.add(key);
      }
    }
    return keys;
  }

  public List<T> getTypeKeys(boolean includeRetired) {
    return getKeys(includeRetired);
  }

  public T getTypeKey(String code) {
    return getByCode(code);
  }

  /** A typelist stands alone: the base class of its typekeys is no supertype of it. */
  public IType getSupertype() {
    return null;
  }
}

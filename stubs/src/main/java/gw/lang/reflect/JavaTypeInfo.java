// Stand-in for the host platform's type of this name.
package gw.lang.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Type info read by reflection: properties are getter/setter pairs. */
public class JavaTypeInfo implements ITypeInfo {
  private final IType _owner;
  private Map<String, IPropertyInfo> _properties;

  public JavaTypeInfo(IType owner) {
    _owner = owner;
  }

  public IType getOwnersType() {
    return _owner;
  }

  public synchronized List<? extends IPropertyInfo> getProperties() {
    return new ArrayList<>(properties().values());
  }

  public IPropertyInfo getProperty(CharSequence name) {
    return properties().get(name.toString());
  }

  private synchronized Map<String, IPropertyInfo> properties() {
    if (_properties == null) {
      Map<String, IPropertyInfo> found = new LinkedHashMap<>();
      collectProperties(found);
      _properties = found;
    }
    return _properties;
  }

  /** Adds the getter/setter pairs of the backing class; subclasses add their own kinds first. */
  protected void collectProperties(Map<String, IPropertyInfo> found) {
    Class<?> c = _owner.getBackingClass();
    for (Method m : c.getMethods()) {
      if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.getDeclaringClass() == Object.class) {
        continue;
      }
      String name = m.getName();
      String prop = null;
      if (name.startsWith("get") && name.length() > 3) {
        prop = name.substring(3);
      } else if (name.startsWith("is") && name.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
        prop = name.substring(2);
      }
      if (prop != null && !found.containsKey(prop)) {
        Method setter = findSetter(c, prop, m.getReturnType());
        found.put(prop, new BeanPropertyInfo(prop, m, setter));
      }
    }
  }

  private static Method findSetter(Class<?> c, String prop, Class<?> type) {
    try {
      return c.getMethod("set" + prop, type);
    } catch (NoSuchMethodException e) {
      return null;
    }
  }

  public IMethodInfo getMethod(CharSequence name, IType... parameterTypes) {
    Class<?>[] classes = classes(parameterTypes);
    for (Method m : _owner.getBackingClass().getMethods()) {
      if (m.getName().equals(name.toString()) && Arrays.equals(m.getParameterTypes(), classes)) {
        return new MethodInfo(m);
      }
    }
    return null;
  }

  public IConstructorInfo getConstructor(IType... parameterTypes) {
    try {
      Constructor<?> ctor = _owner.getBackingClass().getConstructor(classes(parameterTypes));
      return () -> args -> construct(ctor, args);
    } catch (NoSuchMethodException e) {
      return null;
    }
  }

  public IConstructorInfo getCallableConstructor(IType... parameterTypes) {
    Class<?>[] classes = classes(parameterTypes);
    for (Constructor<?> ctor : _owner.getBackingClass().getConstructors()) {
      Class<?>[] params = ctor.getParameterTypes();
      if (params.length != classes.length) {
        continue;
      }
      boolean callable = true;
      for (int i = 0; i < params.length; i++) {
        callable &= params[i].isAssignableFrom(classes[i]);
      }
      if (callable) {
        return () -> args -> construct(ctor, args);
      }
    }
    return null;
  }

  private static Class<?>[] classes(IType[] types) {
    Class<?>[] classes = new Class<?>[types == null ? 0 : types.length];
    for (int i = 0; i < classes.length; i++) {
      classes[i] = types[i].getBackingClass();
    }
    return classes;
  }

  private static Object construct(Constructor<?> ctor, Object[] args) {
    try {
      return ctor.newInstance(args);
    } catch (InvocationTargetException e) {
      throw rethrow(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  static RuntimeException rethrow(Throwable t) {
    if (t instanceof RuntimeException) {
      return (RuntimeException) t;
    }
    if (t instanceof Error) {
      throw (Error) t;
    }
    return new RuntimeException(t);
  }

  private class BeanPropertyInfo implements IPropertyInfo, IPropertyAccessor {
    private final String _name;
    private final Method _getter;
    private final Method _setter;

    BeanPropertyInfo(String name, Method getter, Method setter) {
      _name = name;
      _getter = getter;
      _setter = setter;
    }

    public String getName() {
      return _name;
    }

    public IType getFeatureType() {
      return TypeSystem.get(_getter.getReturnType());
    }

    public IType getOwnersType() {
      return _owner;
    }

    public IPropertyAccessor getAccessor() {
      return this;
    }

    public boolean isReadable() {
      return true;
    }

    public boolean isWritable() {
      return _setter != null;
    }

    public Object getValue(Object ctx) {
      return MethodInfo.invoke(_getter, ctx);
    }

    public void setValue(Object ctx, Object value) {
      if (_setter == null) {
        throw new IllegalStateException("Property " + _name + " of " + _owner.getName() + " is read-only");
      }
      MethodInfo.invoke(_setter, ctx, value);
    }
  }

  static class MethodInfo implements IMethodInfo {
    private final Method _method;

    MethodInfo(Method method) {
      _method = method;
    }

    public String getName() {
      return _method.getName();
    }

    public IType getReturnType() {
      return TypeSystem.get(_method.getReturnType());
    }

    public IMethodCallHandler getCallHandler() {
      return (ctx, args) -> invoke(_method, ctx, args);
    }

    static Object invoke(Method method, Object ctx, Object... args) {
      try {
        method.setAccessible(true);
        return method.invoke(ctx, args);
      } catch (InvocationTargetException e) {
        throw rethrow(e.getCause());
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}

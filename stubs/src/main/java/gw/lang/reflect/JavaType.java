// Stand-in for the host platform's type of this name.
package gw.lang.reflect;

/** An IType over a plain Java class. */
public class JavaType implements IType {
  private final Class<?> _class;
  private ITypeInfo _typeInfo;

  public JavaType(Class<?> javaClass) {
    _class = javaClass;
  }

  public String getName() {
    return _class.getName();
  }

  public String getRelativeName() {
    return _class.getSimpleName();
  }

  public String getNamespace() {
    return _class.getPackage() == null ? "" : _class.getPackage().getName();
  }

  public IType getSupertype() {
    return _class.getSuperclass() == null ? null : TypeSystem.get(_class.getSuperclass());
  }

  public synchronized ITypeInfo getTypeInfo() {
    if (_typeInfo == null) {
      _typeInfo = new JavaTypeInfo(this);
    }
    return _typeInfo;
  }

  public boolean isAssignableFrom(IType type) {
    return type != null && _class.isAssignableFrom(type.getBackingClass());
  }

  public Class<?> getBackingClass() {
    return _class;
  }

  public String toString() {
    return getName();
  }
}

// Stand-in for the host platform's type of this name.
package gw.lang.reflect;

/** An IType over a plain Java class. */
public class JavaType implements IType {
  private final Class<?> _class;
  private final String _typeArgs;
  private ITypeInfo _typeInfo;

  public JavaType(Class<?> javaClass) {
    this(javaClass, new IType[0]);
  }

  /** The generic class with these type arguments. */
  public JavaType(Class<?> javaClass, IType[] typeArgs) {
    _class = javaClass;
    StringBuilder args = new StringBuilder();
    for (IType arg : typeArgs) {
      args.append(args.length() == 0 ? "<" : ", ").append(arg.getName());
    }
    _typeArgs = args.length() == 0 ? "" : args + ">";
  }

  public String getName() {
    return _class.getName() + _typeArgs;
  }

  public String getRelativeName() {
    return _class.getSimpleName() + _typeArgs;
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

// Stand-in for the host platform's type of this name.
package gw.lang.reflect;

/** A type known to the type system: a Java class, an entity or a typelist. */
public interface IType {
  String getName();

  String getRelativeName();

  String getNamespace();

  IType getSupertype();

  ITypeInfo getTypeInfo();

  boolean isAssignableFrom(IType type);

  /** The Java class whose instances are values of this type. */
  Class<?> getBackingClass();

  default String getDisplayName() {
    return getRelativeName();
  }

  /** A new array of this type with the given length. */
  default Object makeArrayInstance(int length) {
    return java.lang.reflect.Array.newInstance(getBackingClass(), length);
  }

  /** This generic type with the given type arguments. */
  default IType getParameterizedType(IType... typeArgs) {
    return new JavaType(getBackingClass(), typeArgs);
  }
}

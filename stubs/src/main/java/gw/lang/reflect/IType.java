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
}

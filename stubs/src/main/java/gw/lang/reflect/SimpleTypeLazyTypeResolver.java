// Stand-in for the host runtime's type of this name: a type resolved by its full name when first asked for.
package gw.lang.reflect;

public class SimpleTypeLazyTypeResolver extends LazyTypeResolver {
  /** The name may use dots for nested classes (a.b.Outer.Inner). */
  public SimpleTypeLazyTypeResolver(String fullName, String module) {
    super(() -> resolve(fullName));
  }

  private static IType resolve(String fullName) {
    String name = fullName;
    IType type = TypeSystem.getByFullNameIfValid(name);
    while (type == null && name.lastIndexOf('.') > 0) {
      int dot = name.lastIndexOf('.');
      name = name.substring(0, dot) + '$' + name.substring(dot + 1);
      type = TypeSystem.getByFullNameIfValid(name);
    }
    return type != null ? type : TypeSystem.getByFullName(fullName);
  }
}

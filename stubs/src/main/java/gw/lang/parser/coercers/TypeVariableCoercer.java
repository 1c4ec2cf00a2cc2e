// Stand-in for the host runtime's type of this name: the coercion to a type variable's bound type.
package gw.lang.parser.coercers;

public class TypeVariableCoercer extends RuntimeCoercer {
  private static final TypeVariableCoercer INSTANCE = new TypeVariableCoercer();

  public static TypeVariableCoercer instance() {
    return INSTANCE;
  }
}

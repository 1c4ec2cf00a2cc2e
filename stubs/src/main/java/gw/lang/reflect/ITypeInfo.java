// Stand-in for the host platform's type of this name.
package gw.lang.reflect;

import java.util.List;

public interface ITypeInfo {
  IType getOwnersType();

  List<? extends IPropertyInfo> getProperties();

  /** The property of that name, or null. */
  IPropertyInfo getProperty(CharSequence name);

  /** The public method of that name whose parameters take exactly the given types, or null. */
  IMethodInfo getMethod(CharSequence name, IType... parameterTypes);

  /** The public constructor with exactly these parameter types, or null. */
  IConstructorInfo getConstructor(IType... parameterTypes);

  /** The public constructor that the given argument types can call, or null. */
  IConstructorInfo getCallableConstructor(IType... parameterTypes);
}

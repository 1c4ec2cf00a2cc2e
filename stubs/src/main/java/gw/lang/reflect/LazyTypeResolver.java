// Stand-in for the host runtime's type of this name: a type resolved when first asked for.
package gw.lang.reflect;

import java.util.function.Supplier;

public class LazyTypeResolver {
  private final Supplier<IType> _resolver;
  private volatile IType _type;

  public LazyTypeResolver(Supplier<IType> resolver) {
    _resolver = resolver;
  }

  public IType get() {
    if (_type == null) {
      _type = _resolver.get();
    }
    return _type;
  }
}

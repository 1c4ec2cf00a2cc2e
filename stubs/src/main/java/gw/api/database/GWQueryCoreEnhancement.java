// Stand-in for the host platform's type of this name.
package gw.api.database;

import gw.entity.IEntityType;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;

/** Query.make(type) as the compiled Gosu code calls it. */
public class GWQueryCoreEnhancement {
  private GWQueryCoreEnhancement() {
  }

  @SuppressWarnings("rawtypes")
  public static Query make(LazyTypeResolver typeParameter, IType type) {
    return Queries.createQuery((IEntityType) type);
  }
}

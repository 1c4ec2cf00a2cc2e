// Stand-in for the host platform's type of this name.
package gw.api.database;

import gw.entity.IEntityType;

public class Queries {
  private Queries() {
  }

  @SuppressWarnings("rawtypes")
  public static Query createQuery(IEntityType type) {
    return new Query<>(type);
  }
}

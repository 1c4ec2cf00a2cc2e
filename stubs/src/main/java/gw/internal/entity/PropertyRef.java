// Stand-in for the host platform's generated property reference (an entity's *_PROP constant).
package gw.internal.entity;

import gw.entity.IEntityType;
import gw.lang.reflect.IType;

/** A declared property: get() on the declaring type, get(type) on a subtype (the *_DYNPROP form). */
public class PropertyRef<P> {
  private final EntityTypeImpl _owner;
  private final String _name;

  PropertyRef(EntityTypeImpl owner, String name) {
    _owner = owner;
    _name = name;
  }

  @SuppressWarnings("unchecked")
  public P get() {
    return (P) _owner.getEntityProperty(_name);
  }

  @SuppressWarnings("unchecked")
  public P get(IType type) {
    return (P) ((IEntityType) type).getEntityProperty(_name);
  }

  public String getName() {
    return _name;
  }

  public String getColumnName() {
    return ((EntityPropertyImpl) _owner.getEntityProperty(_name)).getColumnName();
  }
}

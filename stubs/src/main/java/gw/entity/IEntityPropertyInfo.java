// Stand-in for the host platform's type of this name.
package gw.entity;

import gw.lang.reflect.IPropertyInfo;

public interface IEntityPropertyInfo extends IPropertyInfo {
  /** The database column: the property name, with "ID" after it for a link. */
  String getColumnName();

  /** The entity that owns the property. */
  IEntityType getOwnersType_Entity();
}

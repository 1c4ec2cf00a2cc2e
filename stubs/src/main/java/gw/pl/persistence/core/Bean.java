// Stand-in for the host platform's type of this name.
package gw.pl.persistence.core;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.reflect.gs.IGosuObject;

import java.util.List;

/** A persistent object: field values by property name, the committed values kept beside them. */
public interface Bean extends IGosuObject {
  Key getID();

  String getPublicID();

  void setPublicID(String publicID);

  Bundle getBundle();

  IEntityType getIntrinsicType();

  Object getFieldValue(String propertyName);

  void setFieldValue(String propertyName, Object value);

  Object getFieldValue(IEntityPropertyInfo property);

  void setFieldValue(IEntityPropertyInfo property, Object value);

  /** The committed value, or the current one for a new bean. */
  Object getOriginalValue(String propertyName);

  Object getOriginalValue(IEntityPropertyInfo property);

  boolean isFieldChanged(String propertyName);

  boolean isFieldChanged(IEntityPropertyInfo property);

  /** True when any field differs from its committed value. */
  boolean isChanged();

  List<IEntityPropertyInfo> getChangedProperties();

  boolean isNew();

  /** A new bean in the same bundle with the same field values but no identity. */
  Bean shallowCopy();

  void remove();
}

// Stand-in for the host platform's type of this name: how a search criteria's fields restrict one entity type.
package com.elnovio.pl.system.service.search.config;

import com.elnovio.pl.system.database.TableObject;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.internal.entity.EntityPropertyImpl;
import gw.pl.persistence.core.Bean;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A criteria field applies to the target field of the same name that the target type itself
 * declares (columns and typekeys, not the common bean fields): a text value must start the
 * target's value (ignoring case), any other value must equal it.
 */
public class CriteriaDef {
  private static final List<String> BEAN_FIELDS = Arrays.asList("ID", "PublicID", "Retired", "BeanVersion", "CreateTime", "UpdateTime", "Subtype");

  private final Map<IEntityPropertyInfo, IEntityPropertyInfo> _fields = new LinkedHashMap<>();

  public CriteriaDef(IEntityType criteriaType, IEntityType targetType) {
    for (IEntityPropertyInfo target : targetType.getEntityPropertyList()) {
      IEntityPropertyInfo criterion = criteriaType.getEntityProperty(target.getName());
      if (isField(target) && criterion != null && isField(criterion) && targetType.equals(target.getOwnersType_Entity())) {
        _fields.put(criterion, target);
      }
    }
  }

  private static boolean isField(IEntityPropertyInfo property) {
    EntityPropertyImpl p = EntityPropertyImpl.of(property);
    return (p.isColumn() || p.isTypekey()) && !BEAN_FIELDS.contains(property.getName());
  }

  boolean isEmpty() {
    return _fields.isEmpty();
  }

  /** Starts the criteria with none of this definition's fields set. */
  public void initializeCriteria(Bean criteria) {
    for (IEntityPropertyInfo criterion : _fields.keySet()) {
      criteria.setFieldValue(criterion, null);
    }
  }

  /** Whether the criteria gives a value for any of this definition's fields. */
  public boolean isSet(Bean criteria) {
    for (IEntityPropertyInfo criterion : _fields.keySet()) {
      if (value(criteria, criterion) != null) {
        return true;
      }
    }
    return false;
  }

  public void addToRestriction(TableObject table, Bean criteria) {
    for (Map.Entry<IEntityPropertyInfo, IEntityPropertyInfo> field : _fields.entrySet()) {
      Object value = value(criteria, field.getKey());
      if (value instanceof String) {
        table.getRestriction().compareStartsWith(field.getValue(), (String) value, true, false);
      } else if (value != null) {
        table.getRestriction().compareEquals(field.getValue(), value, false);
      }
    }
  }

  /** The criteria's value; null when left blank or at the field's default, which restricts nothing. */
  private static Object value(Bean criteria, IEntityPropertyInfo criterion) {
    Object value = criteria.getFieldValue(criterion);
    boolean unset = value instanceof String && ((String) value).trim().isEmpty() || Objects.equals(value, EntityPropertyImpl.of(criterion).getDefaultValue());
    return unset ? null : value;
  }
}

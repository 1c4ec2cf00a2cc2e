// Stand-in for the host platform's query engine: one restriction, tested against the bound rows.
package com.elnovio.pl.system.database.impl;

import gw.api.database.Relop;
import gw.internal.entity.TypeKeyImpl;
import gw.pl.persistence.core.Bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/** A restriction of a select; the factories below build each kind. */
public interface Condition {
  boolean test(Select.Env env);

  /** How a string column is matched. */
  enum Match { EQUALS, STARTS_WITH, CONTAINS }

  /** column relop right, where right is a value or another Column; null compares as IS (NOT) NULL. */
  static Condition compare(Column left, Relop op, Object right, boolean ignoreCase) {
    return env -> {
      Object a = value(left.value(env), ignoreCase);
      Object b = value(right instanceof Column ? ((Column) right).value(env) : right, ignoreCase);
      if (b == null || a == null) {
        return b == null && (op == Relop.Equals ? a == null : op == Relop.NotEquals && a != null);
      }
      switch (op) {
        case Equals: return same(a, b);
        case NotEquals: return !same(a, b);
        case LessThan: return order(a, b) < 0;
        case GreaterThan: return order(a, b) > 0;
        case GreaterThanOrEquals: return order(a, b) >= 0;
        default: throw new IllegalArgumentException(String.valueOf(op));
      }
    };
  }

  static Condition match(Column column, Match match, String text, boolean ignoreCase) {
    return env -> {
      Object a = value(column.value(env), ignoreCase);
      Object b = value(text, ignoreCase);
      if (!(a instanceof String) || b == null) {
        return false;
      }
      switch (match) {
        case STARTS_WITH: return ((String) a).startsWith((String) b);
        case CONTAINS: return ((String) a).contains((String) b);
        default: return a.equals(b);
      }
    };
  }

  /** column IN (values), or NOT IN; a null column is in neither. */
  static Condition in(Column column, Collection<?> values, boolean not) {
    return env -> {
      Object a = value(column.value(env), false);
      return a != null && contains(values, a) != not;
    };
  }

  /** column IN (the values of subColumn in the rows the sub-select finds), or NOT IN. */
  static Condition in(Column column, Select sub, String subColumn, boolean not) {
    return env -> {
      Object a = value(column.value(env), false);
      if (a == null) {
        return false;
      }
      List<Object> values = new ArrayList<>();
      for (java.util.Map<String, Object> row : sub.rows(env)) {
        values.add(row.get(subColumn));
      }
      return contains(values, a) != not;
    };
  }

  /** EXISTS (the sub-select finds a row), or NOT EXISTS. */
  static Condition exists(Select sub, boolean not) {
    return env -> sub.exists(env) != not;
  }

  /** A bean compares as its key; with ignoreCase, strings compare lower-cased. */
  static Object value(Object v, boolean ignoreCase) {
    if (v instanceof Bean) {
      return ((Bean) v).getID();
    }
    if (ignoreCase && v instanceof String) {
      return ((String) v).toLowerCase(Locale.ROOT);
    }
    return v;
  }

  static boolean same(Object a, Object b) {
    if (a instanceof Number && b instanceof Number) {
      return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString())) == 0;
    }
    if (a instanceof Date && b instanceof Date) {
      return ((Date) a).getTime() == ((Date) b).getTime();
    }
    // The subtype column holds the name of the entity, which is its subtype typekey's code.
    if (a instanceof String && b instanceof TypeKeyImpl) {
      return a.equals(((TypeKeyImpl) b).getCode());
    }
    return Objects.equals(a, b);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  static int order(Object a, Object b) {
    if (a instanceof Number && b instanceof Number) {
      return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
    }
    if (a instanceof Date && b instanceof Date) {
      return Long.compare(((Date) a).getTime(), ((Date) b).getTime());
    }
    if (a instanceof Comparable && a.getClass().isInstance(b)) {
      return ((Comparable) a).compareTo(b);
    }
    return a.toString().compareTo(b.toString());
  }

  static boolean contains(Collection<?> values, Object a) {
    for (Object v : values) {
      if (v != null && same(a, value(v, false))) {
        return true;
      }
    }
    return false;
  }
}

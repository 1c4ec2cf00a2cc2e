package gw.plugin.contact.findduplicates.querybuilder;

import entity.ABContact;

import gw.api.database.ISimpleQueryBuilder;
import gw.api.database.Table;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.List;
import java.util.Map;

import manifold.internal.runtime.Bootstrap;

/**
 * Represents a search expression over a field.
 */
public interface FieldExpression<T extends ABContact> extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    Bootstrap.init();
    return true;
  }

  /**
   * The implementations here add nothing to the query when isValid is false.
   */
  void operate(ISimpleQueryBuilder<T> query);
  /**
   * Adds each leaf that has a join name to the list kept under that name.
   */
  void collectTableNames(Map<String, List<FieldExpression<T>>> map);
  // Invalid field expressions are skipped when the query is built.
  boolean isValid();

  /**
   * When a table is set, column references are resolved against it.
   */
  Table<ABContact> getTable();
  void setTable(Table<ABContact> table);
}

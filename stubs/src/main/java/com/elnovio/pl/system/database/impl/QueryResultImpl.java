// Stand-in for the host platform's query result.
package com.elnovio.pl.system.database.impl;

import com.elnovio.commons.metadata.beanpath.BeanPath;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.database.OrderByColumn;

import entity.KeyableBean;

import gw.api.database.IQueryBeanResult;
import gw.api.database.IQueryResult;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The rows of a query, found anew each time the result is read: beans in the shared read-only
 * bundle (sorted when orderBy was asked, else by ID), their keys, or their count.
 */
public class QueryResultImpl<T> implements IQueryBeanResult<T> {
  private final IEntityType _type;
  private final Supplier<List<Map<String, Object>>> _rows;
  private List<OrderByColumn> _orderBy = Collections.emptyList();
  private int _pageSize;

  public QueryResultImpl(IEntityType type, Supplier<List<Map<String, Object>>> rows) {
    _type = type;
    _rows = rows;
  }

  public IEntityType getEntityType() {
    return _type;
  }

  public void orderBy(List<OrderByColumn> columns) {
    _orderBy = new ArrayList<>(columns);
  }

  /** Rows are read in chunks of the processor's size; in memory they are all at hand already. */
  public void setChunkingProcessor(ResultSetChunkingProcessor processor) {
    _pageSize = processor.getChunkSize();
  }

  public void setPageSize(int pageSize) {
    _pageSize = pageSize;
  }

  public int getPageSize() {
    return _pageSize;
  }

  public int getCount() {
    return _rows.get().size();
  }

  public boolean isEmpty() {
    return _rows.get().isEmpty();
  }

  @SuppressWarnings("unchecked")
  public T getAtMostOneRow() {
    List<Map<String, Object>> rows = _rows.get();
    if (rows.size() > 1) {
      throw new IllegalStateException("Expected at most one " + _type.getRelativeName() + " but found " + rows.size());
    }
    return rows.isEmpty() ? null : (T) load(rows.get(0));
  }

  public Iterator<T> iterator() {
    return iterator(0);
  }

  @SuppressWarnings("unchecked")
  public Iterator<T> iterator(int startRow) {
    List<Map<String, Object>> rows = _rows.get();
    if (!_orderBy.isEmpty()) {
      List<T> beans = (List<T>) sorted(rows);
      return beans.subList(Math.min(startRow, beans.size()), beans.size()).iterator();
    }
    Iterator<Map<String, Object>> it = rows.subList(Math.min(startRow, rows.size()), rows.size()).iterator();
    return new Iterator<T>() {
      public boolean hasNext() {
        return it.hasNext();
      }

      public T next() {
        return (T) load(it.next());
      }
    };
  }

  public Iterator<Key> keyIterator() {
    List<Key> keys = new ArrayList<>();
    if (_orderBy.isEmpty()) {
      for (Map<String, Object> row : _rows.get()) {
        keys.add((Key) row.get("ID"));
      }
    } else {
      for (KeyableBean bean : sorted(_rows.get())) {
        keys.add(bean.getID());
      }
    }
    return keys.iterator();
  }

  private List<KeyableBean> sorted(List<Map<String, Object>> rows) {
    List<KeyableBean> beans = new ArrayList<>();
    for (Map<String, Object> row : rows) {
      beans.add(load(row));
    }
    Comparator<KeyableBean> order = null;
    for (OrderByColumn column : _orderBy) {
      BeanPath path = new BeanPath(_type, column.getBeanPath());
      Comparator<KeyableBean> c = (a, b) -> compareNullsFirst(path.getLeafFieldValue(a), path.getLeafFieldValue(b));
      c = column.isDescending() ? c.reversed() : c;
      order = order == null ? c : order.thenComparing(c);
    }
    beans.sort(order);
    return beans;
  }

  private static int compareNullsFirst(Object a, Object b) {
    a = Condition.value(a, false);
    b = Condition.value(b, false);
    if (a == null || b == null) {
      return a == null ? (b == null ? 0 : -1) : 1;
    }
    return Condition.order(a, b);
  }

  /** The shared bundle's bean for a committed row, loaded afresh when the row has changed since. */
  public static KeyableBean load(Map<String, Object> row) {
    EntityBundleImpl shared = EntityBundleImpl.getSharedInstance();
    Key key = (Key) row.get("ID");
    KeyableBean bean = shared.load(key, row);
    if (!bean.getFieldValues().equals(row)) {
      shared.evict(bean);
      bean = shared.load(key, row);
    }
    return bean;
  }

  /** A result of plain rows (selected columns). */
  public static class Rows<T, R> implements IQueryResult<T, R> {
    private final List<R> _rows;

    public Rows(List<R> rows) {
      _rows = rows;
    }

    public int getCount() {
      return _rows.size();
    }

    public boolean isEmpty() {
      return _rows.isEmpty();
    }

    public R getAtMostOneRow() {
      if (_rows.size() > 1) {
        throw new IllegalStateException("Expected at most one row but found " + _rows.size());
      }
      return _rows.isEmpty() ? null : _rows.get(0);
    }

    public Iterator<R> iterator() {
      return _rows.iterator();
    }
  }
}

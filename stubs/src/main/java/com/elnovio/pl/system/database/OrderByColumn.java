// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database;

/** Sorts query results by a bean path: direction 0 ascending, 1 descending. */
public class OrderByColumn {
  private final String _beanPath;
  private final int _direction;

  public OrderByColumn(String beanPath, int direction) {
    _beanPath = beanPath;
    _direction = direction;
  }

  public String getBeanPath() {
    return _beanPath;
  }

  public boolean isDescending() {
    return _direction == 1;
  }
}

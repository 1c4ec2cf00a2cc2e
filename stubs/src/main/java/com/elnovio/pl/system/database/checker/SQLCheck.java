// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.checker;

import gw.entity.IEntityType;

import typekey.LoadErrorType;

/**
 * A check's SQL and message, which a check builder turns into a consistency check or a loader
 * integrity check; rows found are reported against the entity type (and, on load, the load error).
 */
public class SQLCheck {
  private final String _sql;
  private final String _message;
  private final LoadErrorType _loadErrorType;
  private final IEntityType _type;

  /** The flag and the three optional arguments (warning-only, a detail query, a name) are not needed here. */
  public SQLCheck(String sql, String message, boolean errorPerRow, Boolean warningOnly, String detailSQL, IEntityType type, String name) {
    this(sql, message, errorPerRow, warningOnly != null && warningOnly, detailSQL, null, type, name);
  }

  public SQLCheck(String sql, String message, boolean errorPerRow, boolean warningOnly, String detailSQL, LoadErrorType loadErrorType, IEntityType type, String name) {
    _sql = sql;
    _message = message;
    _loadErrorType = loadErrorType;
    _type = type;
  }

  public String getSQL() {
    return _sql;
  }

  public String getMessage() {
    return _message;
  }

  public LoadErrorType getLoadErrorType() {
    return _loadErrorType;
  }

  public IEntityType getEntityType() {
    return _type;
  }
}

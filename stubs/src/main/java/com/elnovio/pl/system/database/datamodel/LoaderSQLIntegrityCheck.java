// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.datamodel;

import gw.api.database.ConsistencyCheck;
import gw.entity.IEntityType;

import java.util.List;

import typekey.LoadErrorType;

/** A check the loader runs on the staging tables before it inserts the staged rows. */
public class LoaderSQLIntegrityCheck extends ConsistencyCheck {
  private final LoadErrorType _loadErrorType;

  public LoaderSQLIntegrityCheck(String sql, List<Object> params, String description, IEntityType type, LoadErrorType loadErrorType) {
    super(sql, params, description, type);
    _loadErrorType = loadErrorType;
  }

  /** The load error the rows found are reported with; null for a plain integrity error. */
  public LoadErrorType getLoadErrorType() {
    return _loadErrorType;
  }
}

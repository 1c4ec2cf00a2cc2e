// Stand-in for the host platform's type of this name.
package com.elnovio.commons.util;

/** The comparison operators of the engine's own restrictions. */
public enum Relop {
  EQ_RELOP(gw.api.database.Relop.Equals),
  NE_RELOP(gw.api.database.Relop.NotEquals),
  GT_RELOP(gw.api.database.Relop.GreaterThan);

  private final gw.api.database.Relop _queryRelop;

  Relop(gw.api.database.Relop queryRelop) {
    _queryRelop = queryRelop;
  }

  public gw.api.database.Relop getQueryRelop() {
    return _queryRelop;
  }
}

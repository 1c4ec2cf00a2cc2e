// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.internal;

import gw.entity.IColumnPropertyInfo;

/** The internal view of a column. */
public interface IColumnPropInfoInternal {
  Object getDefaultValue();

  /** The column holding this column's value for case-insensitive search ("XDenorm"), or null. */
  IColumnPropertyInfo getLinguisticDenormColumn();

  boolean isSupportsLinguisticSearch();
}

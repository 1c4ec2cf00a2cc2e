// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.internal;

/** The kind of an entity property. */
public interface IQueryablePropertyInfoInternal {
  boolean isColumn();

  boolean isLink();

  boolean isTypekey();
}

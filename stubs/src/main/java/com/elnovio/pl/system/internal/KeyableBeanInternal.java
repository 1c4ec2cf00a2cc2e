// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.internal;

import java.util.Collection;

/** The internal view of a bean. */
public interface KeyableBeanInternal {
  boolean canPersistToDatabase();

  void markAsNotPersisting();

  /** Names of the fields whose value differs from the committed one. */
  Collection<String> getChangedFieldsForRow();
}

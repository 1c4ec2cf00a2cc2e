// Stand-in for the host platform's generated internal interface of entity DuplicateContactWorkItem.
package com.elnovio._generated.entity;

import gw.pl.persistence.core.Key;

public interface DuplicateContactWorkItemInternal {
  Key getABContactID();

  void setABContactID(Key value);

  Key getBatchRunID();

  void setBatchRunID(Key value);
}

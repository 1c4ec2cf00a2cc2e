// Stand-in for the host platform's generated internal interface of entity DuplicateContactPair.
package com.elnovio._generated.entity;

import gw.pl.persistence.core.Key;

public interface DuplicateContactPairInternal {
  Key getContactID();

  void setContactID(Key value);

  Key getDuplicateContactID();

  void setDuplicateContactID(Key value);

  void setBatchRunID(Key value);
}

// Stand-in for the host platform's generated internal interface of entity ABContactScoringWorkItem.
package com.elnovio._generated.entity;

import gw.pl.persistence.core.Key;

public interface ABContactScoringWorkItemInternal {
  Key getABContactID();

  void setABContactID(Key value);
}

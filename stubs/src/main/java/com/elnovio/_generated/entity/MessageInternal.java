// Stand-in for the host platform's generated internal interface of entity Message.
package com.elnovio._generated.entity;

import gw.pl.persistence.core.Key;

public interface MessageInternal {
  void setABContactID(Key value);
}

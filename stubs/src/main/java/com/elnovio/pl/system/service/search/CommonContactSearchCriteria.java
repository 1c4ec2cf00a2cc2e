// Stand-in for the host platform's type of this name: the entity interface shared by contact search criteria.
package com.elnovio.pl.system.service.search;

import gw.entity.TypeKey;

public interface CommonContactSearchCriteria {
  /** The contact subtype to search for, as a key of the subtype typelist. */
  void setSearchableContactSubtype(TypeKey type);

  void setCity(String value);

  void setState(typekey.State value);

  void setPostalCode(String value);
}

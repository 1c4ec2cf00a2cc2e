// Stand-in for the host platform's generated internal interface of entity ABContactContact.
package com.elnovio._generated.entity;

import com.elnovio.ab.domain.addressbook.impl.ABLinkableInternal;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Key;

import java.util.Set;

public interface ABContactContactInternal extends ABLinkableInternal {
  Key getRelABContactID();

  Set<IEntityPropertyInfo> getChangedFieldsForRow();
}

// Stand-in for the host platform's generated internal interface of entity ABContact.
package com.elnovio._generated.entity;

import com.elnovio.ab.domain.addressbook.impl.ABLinkableInternal;
import com.elnovio.ab.domain.contact.ABContactPurgeInternal;
import entity.ABContactSpecialistService;
import entity.MergedContactPair;

public interface ABContactInternal extends com.elnovio.ab.domain.addressbook.impl.ABContactInternal, ABLinkableInternal, ABContactPurgeInternal {
  void setDoNotDestroy(Boolean value);

  void setName(String value);

  ABContactSpecialistService[] getABContactSpecialistServices();

  void addToABContactSpecialistServices(ABContactSpecialistService element);

  void setRetiredMergedContactPair(MergedContactPair value);

  void addToKeptMergedContactPairs(MergedContactPair element);

  boolean isTemporary();
}

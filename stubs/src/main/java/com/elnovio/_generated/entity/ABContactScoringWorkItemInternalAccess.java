// Stand-in for the host platform's generated friend access of entity ABContactScoringWorkItem.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.InstantiableEntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;

/** Hands a ABContactScoringWorkItem bean back as its internal interface, which the entity class implements. */
public class ABContactScoringWorkItemInternalAccess {
  public static final FriendAccessor<InstantiableEntityFriendAccess> FRIEND_ACCESSOR = new FriendAccessor<>(entity.ABContactScoringWorkItem.class);

  static {
    FRIEND_ACCESSOR.init(bean -> (ABContactScoringWorkItemInternal) bean);
  }
}

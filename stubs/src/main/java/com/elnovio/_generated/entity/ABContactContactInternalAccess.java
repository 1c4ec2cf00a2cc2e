// Stand-in for the host platform's generated friend access of entity ABContactContact.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.InstantiableEntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;

/** Hands a ABContactContact bean back as its internal interface, which the entity class implements. */
public class ABContactContactInternalAccess {
  public static final FriendAccessor<InstantiableEntityFriendAccess> FRIEND_ACCESSOR = new FriendAccessor<>(entity.ABContactContact.class);

  static {
    FRIEND_ACCESSOR.init(bean -> (ABContactContactInternal) bean);
  }
}

// Stand-in for the host platform's generated friend access of entity ABContactAddress.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.InstantiableEntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;

/** Hands a ABContactAddress bean back as its internal interface, which the entity class implements. */
public class ABContactAddressInternalAccess {
  public static final FriendAccessor<InstantiableEntityFriendAccess> FRIEND_ACCESSOR = new FriendAccessor<>(entity.ABContactAddress.class);

  static {
    FRIEND_ACCESSOR.init(bean -> (ABContactAddressInternal) bean);
  }
}

// Stand-in for the host platform's generated friend access of entity Address.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.InstantiableEntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;

/** Hands a Address bean back as its internal interface, which the entity class implements. */
public class AddressInternalAccess {
  public static final FriendAccessor<InstantiableEntityFriendAccess> FRIEND_ACCESSOR = new FriendAccessor<>(entity.Address.class);

  static {
    FRIEND_ACCESSOR.init(bean -> (AddressInternal) bean);
  }
}

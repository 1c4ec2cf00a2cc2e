// Stand-in for the host platform's generated friend access of entity ReviewSummary.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.InstantiableEntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;

/** Hands a ReviewSummary bean back as its internal interface, which the entity class implements. */
public class ReviewSummaryInternalAccess {
  public static final FriendAccessor<InstantiableEntityFriendAccess> FRIEND_ACCESSOR = new FriendAccessor<>(entity.ReviewSummary.class);

  static {
    FRIEND_ACCESSOR.init(bean -> (ReviewSummaryInternal) bean);
  }
}

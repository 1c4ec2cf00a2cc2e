// Stand-in for the host platform's type of this name.
package com.elnovio.pl.persistence.code;

/** Hands an entity bean back as its generated internal interface. */
public interface EntityFriendAccess {
  Object getInternalInterface(Object bean);
}

// Stand-in for the host platform's type of this name.
package com.elnovio.pl.persistence.code;

/** The friend access of an entity that can be instantiated (not abstract). */
public interface InstantiableEntityFriendAccess extends EntityFriendAccess {
}

// Stand-in for the host platform's type of this name.
package com.elnovio.commons.entity.type2;

import gw.entity.IEntityType;

/** The internal view of an entity type. */
public interface IEntityTypeInternal extends IEntityType {
}

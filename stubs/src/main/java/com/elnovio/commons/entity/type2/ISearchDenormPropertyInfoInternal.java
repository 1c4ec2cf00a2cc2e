// Stand-in for the host platform's type of this name.
package com.elnovio.commons.entity.type2;

import gw.entity.IEntityPropertyInfo;

/** A column that copies, for searching, a column of the bean another property links to. */
public interface ISearchDenormPropertyInfoInternal extends IEntityPropInfoInternal {
  IEntityPropertyInfo getSourceObjectProperty();
}

// Stand-in for the host platform's type of this name.
package com.elnovio.commons.entity.type2;

import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ITypeList;

/** The internal view of an entity property: the property as a column or as a typekey. */
public interface IEntityPropInfoInternal extends IEntityPropertyInfo {
  default IColumnPropertyInfo asColumn() {
    return (IColumnPropertyInfo) this;
  }

  /** The property as a typekey, whose feature type is its typelist. */
  default TypekeyView asTypekey() {
    return () -> (ITypeList) getFeatureType();
  }

  interface TypekeyView {
    ITypeList getTypeList();
  }
}

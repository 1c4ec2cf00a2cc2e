// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.entity.aspect;

import entity.KeyableBean;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bean;

/** Base of a behaviour shared by several entities (an entity interface's Impl) over one owner bean. */
public abstract class AspectBase {
  private final Bean _owner;

  protected AspectBase(Object owner) {
    _owner = (Bean) owner;
  }

  protected Object getOwner() {
    return _owner;
  }

  /** Writes the owner's field directly, past any setter the owner forwards to an Impl. */
  protected void setFieldValueForCodegen(IEntityPropertyInfo property, Object value) {
    ((KeyableBean) _owner).setFieldValue(property, value);
  }
}

// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.entity.proxy;

import gw.pl.persistence.core.Bean;

/** Base of the Impl of a retireable entity: removal retires the row at commit. */
public abstract class AbstractEditableRetireableBeanProxy extends AbstractVersionableBeanProxy {
  protected AbstractEditableRetireableBeanProxy(Bean owner) {
    super(owner);
  }
}

// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.entity.proxy;

import gw.pl.persistence.core.Bean;

/** Base of the Impl of an entity with a bean version. */
public abstract class AbstractVersionableBeanProxy extends AbstractKeyableBeanProxy {
  protected AbstractVersionableBeanProxy(Bean owner) {
    super(owner);
  }
}

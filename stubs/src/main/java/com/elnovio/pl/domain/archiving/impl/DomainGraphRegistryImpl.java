// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.archiving.impl;

import com.elnovio.pl.domain.archiving.DomainGraphSupport;
import com.elnovio.pl.system.dependency.PLDependencies;

import java.util.Arrays;
import java.util.List;

/** The registered domain graphs besides the main one. */
public class DomainGraphRegistryImpl {
  private final List<DomainGraphSupport<?>> _supports;

  private DomainGraphRegistryImpl(DomainGraphSupport<?>[] supports) {
    _supports = List.copyOf(Arrays.asList(supports));
  }

  public static void init(DomainGraphSupport[] supports) {
    PLDependencies.setDomainGraphRegistry(new DomainGraphRegistryImpl(supports));
  }

  public List<DomainGraphSupport<?>> getDomainGraphSupports() {
    return _supports;
  }
}

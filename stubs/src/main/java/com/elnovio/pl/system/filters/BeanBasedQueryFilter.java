// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.filters;

/** A list filter that tests each bean. */
public interface BeanBasedQueryFilter {
  boolean applyFilter(Object bean);
}

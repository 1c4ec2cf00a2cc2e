// Stand-in for the host platform's type of this name.
package gw.pl.persistence.core;

import gw.entity.IEntityType;

import java.util.Collection;

/** A unit of work holding its own instances of beans; nothing reaches the database before commit. */
public interface Bundle extends BundleProvider {
  /** This bundle's instance of the bean, loading it from its committed row when needed. */
  <T extends Bean> T add(T bean);

  /** This bundle's instance of the row with that key, or null when there is none. */
  <T extends Bean> T loadBean(Key key);

  Bean newBeanInstance(IEntityType type);

  void delete(Bean bean);

  Collection<Bean> getBeans();

  boolean isReadOnly();

  void commit();
}

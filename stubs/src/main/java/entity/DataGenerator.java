// Stand-in for the host platform's generated entity of this name.
package entity;

import gw.internal.entity.EntityTypeRef;
import gw.pl.persistence.core.Bundle;

/** Handed to the sample data method, which creates its beans in its bundle; never written itself. */
public class DataGenerator extends KeyableBean {
  public static final EntityTypeRef<DataGenerator> TYPE = new EntityTypeRef<>(DataGenerator.class, KeyableBean.TYPE);

  public DataGenerator(Bundle bundle) {
    super(bundle);
    markAsNotPersisting();
  }
}

// Stand-in for the host platform's enhancement of this name on keyable beans.
package gw.entity;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.KeyableBean;

import gw.internal.entity.EntityPropertyImpl;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.features.PropertyReference;
import gw.pl.persistence.core.Bean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GWKeyableBeanCoreEnhancement {
  private GWKeyableBeanCoreEnhancement() {
  }

  /**
   * The elements of the bean's array that are new or changed in the bean's bundle (removed ones are
   * no longer elements): the beans of the element type whose link back points (or pointed) at the bean.
   */
  @SuppressWarnings("unchecked")
  public static <T> Collection<T> getChangedArrayElements(KeyableBean bean, LazyTypeResolver elementType, PropertyReference<?, ?> arrayProperty) {
    String foreignKey = EntityPropertyImpl.of(arrayProperty.getPropertyInfo()).getArrayForeignKey().getName();
    EntityBundleImpl bundle = (EntityBundleImpl) bean.getBundle();
    List<T> changed = new ArrayList<>();
    for (Bean b : bundle.getBeans()) {
      KeyableBean child = (KeyableBean) b;
      if (elementType.get().isAssignableFrom(child.getIntrinsicType())
          && (bean.getID().equals(child.getFieldValues().get(foreignKey)) || bean.getID().equals(child.getOriginalValue(foreignKey)))
          && (child.isNew() || child.isChanged()) && !bundle.isForDelete(child)) {
        changed.add((T) child);
      }
    }
    return changed;
  }
}

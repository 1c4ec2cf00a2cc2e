// Stand-in for the host platform's type of this name.
package gw.api.bean.compare.ui;

import com.elnovio.commons.bean.SubtypeMap;

import entity.KeyableBean;

import gw.api.bean.compare.EntityDiff;
import gw.entity.IEntityType;

import java.util.Map;

/**
 * Makes the display of a bean's diff: the display class registered for its entity type (or the
 * nearest supertype), built with (EntityDiff, DiffDisplay.Type), else an EntityDiffDisplay.
 */
public class DiffDisplayFactory {
  private final SubtypeMap<Class<? extends DiffDisplay>> _types = SubtypeMap.newInstance();

  public DiffDisplayFactory(Map<IEntityType, Class<? extends DiffDisplay>> diffDisplayTypes) {
    for (Map.Entry<IEntityType, Class<? extends DiffDisplay>> entry : diffDisplayTypes.entrySet()) {
      _types.put(entry.getKey(), entry.getValue());
    }
  }

  public DiffDisplay createDiffDisplayForDiff(EntityDiff<KeyableBean> diff, DiffDisplay.Type type) {
    Class<? extends DiffDisplay> displayType = _types.get(diff.getBean().getIntrinsicType());
    if (displayType == null) {
      return new EntityDiffDisplay(diff, type);
    }
    try {
      return displayType.getConstructor(EntityDiff.class, DiffDisplay.Type.class).newInstance(diff, type);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("DiffDisplay type " + displayType.getName() + " cannot be built from (EntityDiff, DiffDisplay.Type)", e);
    }
  }
}

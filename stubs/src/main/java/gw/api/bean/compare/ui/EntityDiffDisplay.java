// Stand-in for the host platform's type of this name.
package gw.api.bean.compare.ui;

import entity.KeyableBean;

import gw.api.bean.compare.EntityDiff;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Shows one bean of a merge graph: its property differences and the beans below it. */
public class EntityDiffDisplay implements HierarchicalDiff<DiffDisplay> {
  private final EntityDiff<KeyableBean> _diff;
  private final Type _type;
  private final List<DiffDisplay> _children = new ArrayList<>();

  public EntityDiffDisplay(EntityDiff<KeyableBean> diff, Type type) {
    _diff = diff;
    _type = type;
  }

  public EntityDiff<KeyableBean> getDiff() {
    return _diff;
  }

  @Override
  public Type getType() {
    return _type;
  }

  @Override
  public void addChild(DiffDisplay child) {
    _children.add(child);
  }

  @Override
  public List<DiffDisplay> getChildren() {
    return Collections.unmodifiableList(_children);
  }

  public String toString() {
    return _type + " " + _diff.getBean();
  }
}

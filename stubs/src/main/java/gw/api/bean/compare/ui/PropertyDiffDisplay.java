// Stand-in for the host platform's type of this name.
package gw.api.bean.compare.ui;

import gw.api.bean.compare.PropertyDiff;

/** Shows one property difference: added when it had no value, removed when it has none now. */
public class PropertyDiffDisplay implements DiffDisplay {
  private final PropertyDiff<?> _diff;

  public PropertyDiffDisplay(PropertyDiff<?> diff) {
    _diff = diff;
  }

  public PropertyDiff<?> getPropertyDiff() {
    return _diff;
  }

  @Override
  public Type getType() {
    return _diff.getOriginalValue() == null ? Type.ADDED : _diff.getNewValue() == null ? Type.REMOVED : Type.CHANGED;
  }

  public String toString() {
    return _diff.toString();
  }
}

// Stand-in for the host platform's generated typekey base.
package gw.internal.entity;

import com.elnovio.pl.system.locale.DisplayKey;

import gw.entity.TypeKey;
import gw.lang.reflect.IType;

/**
 * One code of a typelist. A typelist class (typekey.X) declares its TYPE and a TC_ constant per
 * code; the display name is the display key "TypeKey.X.CODE" when the application names one, else
 * the name given.
 */
public abstract class TypeKeyImpl implements TypeKey {
  private final String _code;
  private final String _name;
  private final int _priority;
  private final boolean _retired;

  protected TypeKeyImpl(TypeListImpl<?> list, String code, String name) {
    this(list, code, name, -1, false);
  }

  protected TypeKeyImpl(TypeListImpl<?> list, String code, String name, int priority, boolean retired) {
    _code = code;
    _name = name;
    _priority = priority;
    _retired = retired;
    list.add(this);
  }

  public String getCode() {
    return _code;
  }

  public String getName() {
    return _name;
  }

  public String getDisplayName() {
    String key = "TypeKey." + getClass().getSimpleName() + "." + _code;
    return DisplayKey.exists(key) ? new DisplayKey(key).localize() : _name;
  }

  public int getPriority() {
    return _priority;
  }

  public boolean isRetired() {
    return _retired;
  }

  public IType getIntrinsicType() {
    return TypeListImpl.forClass(getClass());
  }

  /** Priority first (when set), then the order of declaration. */
  public int compareTo(TypeKey o) {
    if (_priority != o.getPriority()) {
      return Integer.compare(_priority, o.getPriority());
    }
    TypeListImpl<?> list = TypeListImpl.forClass(getClass());
    return Integer.compare(list.indexOf(this), list.indexOf(o));
  }

  public String toString() {
    return getDisplayName();
  }
}

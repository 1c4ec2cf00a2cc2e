// Stand-in for the host platform's generated typelist of this name.
package typekey;

import gw.internal.entity.TypeKeyImpl;
import gw.internal.entity.TypeListImpl;

import java.util.List;

public class State extends TypeKeyImpl {
  public static final TypeListImpl<State> TYPE = new TypeListImpl<>(State.class);

  private State(String code, String name) {
    super(TYPE, code, name);
  }

  public static State get(String code) {
    return TYPE.getByCode(code);
  }

  public static List<State> getTypeKeys(boolean includeRetired) {
    return TYPE.getKeys(includeRetired);
  }
}

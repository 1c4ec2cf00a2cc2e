// Stand-in for the host runtime's type of this name.
package gw.config;

public class CommonServices {
  private static final CoercionManager COERCION_MANAGER = new CoercionManager();

  /** Turns values into other types the way compiled code does. */
  public static class CoercionManager {
    /** The value's text; null for null. */
    public String makeStringFrom(Object value) {
      return value == null ? null : value.toString();
    }
  }

  public static CoercionManager getCoercionManager() {
    return COERCION_MANAGER;
  }
}

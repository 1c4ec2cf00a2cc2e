// Stand-in for the host platform's type of this name.
package gw.api.system;

/** A configuration parameter whose value is a Integer. */
public class IntegerParameterKey extends ParameterKey<Integer> {
  public IntegerParameterKey(String name, Integer defaultValue) {
    super(name, Integer.class, defaultValue);
  }
}

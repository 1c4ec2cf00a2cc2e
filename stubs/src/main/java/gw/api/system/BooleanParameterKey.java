// Stand-in for the host platform's type of this name.
package gw.api.system;

/** A configuration parameter whose value is a Boolean. */
public class BooleanParameterKey extends ParameterKey<Boolean> {
  public BooleanParameterKey(String name, Boolean defaultValue) {
    super(name, Boolean.class, defaultValue);
  }
}

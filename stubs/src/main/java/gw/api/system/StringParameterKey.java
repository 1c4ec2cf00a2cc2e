// Stand-in for the host platform's type of this name.
package gw.api.system;

/** A configuration parameter whose value is a String. */
public class StringParameterKey extends ParameterKey<String> {
  public StringParameterKey(String name, String defaultValue) {
    super(name, String.class, defaultValue);
  }
}

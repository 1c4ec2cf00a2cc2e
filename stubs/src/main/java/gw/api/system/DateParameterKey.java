// Stand-in for the host platform's type of this name.
package gw.api.system;

import java.util.Date;

/** A configuration parameter whose value is a Date. */
public class DateParameterKey extends ParameterKey<Date> {
  public DateParameterKey(String name, Date defaultValue) {
    super(name, Date.class, defaultValue);
  }
}

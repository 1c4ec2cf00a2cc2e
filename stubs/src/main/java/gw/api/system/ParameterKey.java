// Stand-in for the host platform's typed configuration parameter.
package gw.api.system;

import com.elnovio.pl.system.config.AppSettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** A configuration parameter: its name, type and default; the settings file may set its value. */
public class ParameterKey<T> {
  private final String _name;
  private final Class<T> _type;
  private final T _default;

  public ParameterKey(String name, Class<T> type, T defaultValue) {
    _name = name;
    _type = type;
    _default = defaultValue;
  }

  public String getName() {
    return _name;
  }

  public Class<T> getType() {
    return _type;
  }

  public T getDefault() {
    return _default;
  }

  /** The value set as "param.Name" in the application's settings, else the default. */
  public T getValue() {
    String text = AppSettings.get("param." + _name);
    return text == null ? _default : parse(text.trim());
  }

  private T parse(String text) {
    if (text.isEmpty()) {
      return _type == String.class ? _type.cast(text) : null;
    }
    Object value;
    if (_type == Boolean.class) {
      value = Boolean.valueOf(text);
    } else if (_type == Integer.class) {
      value = Integer.valueOf(text);
    } else if (_type == Long.class) {
      value = Long.valueOf(text);
    } else if (_type == Double.class) {
      value = Double.valueOf(text);
    } else if (_type == Date.class) {
      try {
        value = new SimpleDateFormat("yyyy-MM-dd").parse(text);
      } catch (ParseException e) {
        throw new IllegalArgumentException("Parameter " + _name + " is not a date (yyyy-MM-dd): " + text);
      }
    } else {
      value = text;
    }
    return _type.cast(value);
  }

  public String toString() {
    return _name;
  }
}

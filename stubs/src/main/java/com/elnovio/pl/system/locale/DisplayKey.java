// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.Properties;

/** A text of the application, read from display.properties on the class path. */
public class DisplayKey {
  public static final String RESOURCE = "display.properties";
  private static Properties _texts;

  private final String _key;

  public DisplayKey(String key) {
    _key = key;
  }

  public String getKey() {
    return _key;
  }

  /** The text with its {0}.. placeholders filled from the arguments. */
  public String localize(Object... args) {
    String text = texts().getProperty(_key);
    if (text == null) {
      throw new MissingResourceException("No display key named " + _key, RESOURCE, _key);
    }
    return args == null || args.length == 0 ? text : new MessageFormat(text).format(args);
  }

  public static boolean exists(String key) {
    return texts().containsKey(key);
  }

  private static synchronized Properties texts() {
    if (_texts == null) {
      Properties texts = new Properties();
      InputStream in = DisplayKey.class.getClassLoader().getResourceAsStream(RESOURCE);
      if (in != null) {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
          texts.load(reader);
        } catch (IOException e) {
          throw new IllegalStateException("Cannot read " + RESOURCE, e);
        }
      }
      _texts = texts;
    }
    return _texts;
  }

  public String toString() {
    return localize();
  }
}

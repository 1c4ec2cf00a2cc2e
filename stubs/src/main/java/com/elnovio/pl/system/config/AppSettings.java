// Stand-in for the host platform's reading of the application's settings (config.properties).
package com.elnovio.pl.system.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The application's settings file on the class path, config.properties: configuration parameter
 * values (param.Name), the implementation of each plugin and extension interface
 * (plugin.Interface, extension.Interface), the signed-in user and the roles and their permissions.
 */
public class AppSettings {
  public static final String RESOURCE = "config.properties";
  private static Properties _properties;

  public static synchronized String get(String name) {
    return load().getProperty(name);
  }

  /** Sets an entry for this run, e.g. a parameter a test changes; null removes it. */
  public static synchronized void set(String name, String value) {
    if (value == null) {
      load().remove(name);
    } else {
      load().setProperty(name, value);
    }
  }

  /** Reads the settings file again, dropping what set() changed. */
  public static synchronized void reload() {
    _properties = null;
  }

  public static synchronized Properties load() {
    if (_properties == null) {
      Properties properties = new Properties();
      InputStream in = AppSettings.class.getClassLoader().getResourceAsStream(RESOURCE);
      if (in != null) {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
          properties.load(reader);
        } catch (IOException e) {
          throw new IllegalStateException("Cannot read " + RESOURCE, e);
        }
      }
      _properties = properties;
    }
    return _properties;
  }
}

/*
 * Each constant holds a class-path path, and getFile() turns it into a File through the class
 * loader. A resource already on disk is returned in place; anything else, such as a jar entry, is
 * streamed into a new temporary file on every call.
 */
package com.elnovio.ab.system.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The application's configuration files, shipped as class-path resources.
 */
public enum ABConfigResourceKeys {
  MATCH_CONFIG_FILE("config/match-config.xml"),
  MATCH_CONFIG_SCHEMA_FILE("config/match-config.xsd"),
  CONTACT_RELATIONSHIP_CONFIG_FILE("config/contact-relationship-config.properties");

  private final String _resource;

  ABConfigResourceKeys(String resource) {
    _resource = resource;
  }

  public String getResource() {
    return _resource;
  }

  /**
   * The resource as a file; a resource inside a jar is copied to a temporary file first.
   */
  public File getFile() {
    URL url = ABConfigResourceKeys.class.getClassLoader().getResource(_resource);
    // An absent resource fails here, naming its path, rather than later as a null URL.
    if (url == null) {
      throw new IllegalStateException("Missing configuration resource " + _resource);
    }
    try {
      // Unpacked class directories give file: URLs, which need no copy.
      if ("file".equals(url.getProtocol())) {
        return new File(url.toURI());
      }
      // For "config/match-config.xml" the name is "match-config.xml", so the temp file gets prefix
      // "match-config" and suffix ".xml".
      String name = _resource.substring(_resource.lastIndexOf('/') + 1);
      File file = File.createTempFile(name.substring(0, name.lastIndexOf('.')), name.substring(name.lastIndexOf('.')));
      // Each copy is removed only when the JVM exits.
      file.deleteOnExit();
      try (InputStream in = url.openStream()) {
        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
      }
      return file;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    } catch (URISyntaxException e) {
      throw new IllegalStateException(e);
    }
  }
}

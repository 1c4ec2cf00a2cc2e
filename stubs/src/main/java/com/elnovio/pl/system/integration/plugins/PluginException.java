// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.integration.plugins;

public class PluginException extends RuntimeException {
  public PluginException(String message) {
    super(message);
  }

  public PluginException(String message, Throwable cause) {
    super(message, cause);
  }
}

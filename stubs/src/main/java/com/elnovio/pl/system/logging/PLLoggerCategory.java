// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The platform's logger categories; a child category's name is its parent's name, a dot, its own. */
public class PLLoggerCategory {
  public static final Logger APPLICATION = createLogger("Application");
  public static final Logger APPLICATION_ADDRESSBOOK = createLogger(APPLICATION, "AddressBook");
  public static final Logger APPLICATION_ADDRESSBOOK_CONFIG = createLogger(APPLICATION_ADDRESSBOOK, "Config");
  public static final Logger PLUGIN = createLogger("Plugin");
  public static final Logger DOCUMENT = createLogger("Document");
  public static final Logger DOCUMENT_ADAPTER_PLUGIN = createLogger(PLUGIN, "DocumentAdapter");
  public static final Logger SERVER = createLogger("Server");
  public static final Logger SERVER_DATABASE_UPGRADE = createLogger(SERVER, "DatabaseUpgrade");
  public static final Logger CONCURRENT_CHANGE_EXCEPTION = createLogger(SERVER, "ConcurrentChangeException");

  protected static Logger createLogger(String name) {
    return LoggerFactory.getLogger(name);
  }

  protected static Logger createLogger(Logger parent, String name) {
    return LoggerFactory.getLogger(parent.getName() + "." + name);
  }
}

package com.elnovio.ab;

import com.elnovio.pl.system.config.AppSettings;
import com.elnovio.pl.system.server.InitTab;
import com.elnovio.pl.system.server.ServerStart;

import gw.internal.entity.Database;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Base of the tests: each test starts the application the way the start does, on an empty
 * database, and stops it afterwards; settings a test changes are read again from the file.
 */
public abstract class StartedApplication {
  protected InitTab initTab;

  @BeforeEach
  void startApplication() throws Exception {
    Database.get().clear();
    AppSettings.reload();
    initTab = ServerStart.start();
  }

  @AfterEach
  void stopApplication() throws Exception {
    ServerStart.stop(initTab);
    AppSettings.reload();
  }
}

// Stand-in for the host platform's server start: the host's part of starting the application.
package com.elnovio.pl.system.server;

import com.elnovio.ab.system.gosu.ABGosuInitializationHooks;
import com.elnovio.ab.system.server.ABInitTab;

/**
 * Creates the application's ABInitTab, brings it up to multi-user, then down again, and exits 0.
 * Tests start the application the same way, through start().
 */
public class ServerStart {
  public static void main(String[] args) throws Exception {
    InitTab initTab = start();
    stop(initTab);
    System.exit(0);
  }

  /** The application, brought up to multi-user with the signed-in user of its settings. */
  public static InitTab start() throws Exception {
    InitTab initTab = new ABInitTab();
    initTab.setInitializationHooks(new ABGosuInitializationHooks());
    initTab.bringUp(InitTab.RunLevel.MULTIUSER);
    return initTab;
  }

  public static void stop(InitTab initTab) throws Exception {
    initTab.bringDown(InitTab.RunLevel.SHUTDOWN);
  }
}

package com.elnovio.ab.system.server;

import com.elnovio.pl.system.dependency.PLDependencies;

/**
 * The address book's default data factory, registered with the platform at start.
 */
public class ABDefaultDataFactory {

  public static void init() {
    PLDependencies.setDefaultDataFactory(new ABDefaultDataFactory());
  }
}

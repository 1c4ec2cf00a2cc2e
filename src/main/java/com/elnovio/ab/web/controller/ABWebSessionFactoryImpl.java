package com.elnovio.ab.web.controller;

import com.elnovio.pl.system.dependency.PLDependencies;

/**
 * The address book's web session factory, registered with the platform at start.
 */
public class ABWebSessionFactoryImpl {

  public static void init() {
    PLDependencies.setWebSessionFactory(new ABWebSessionFactoryImpl());
  }
}

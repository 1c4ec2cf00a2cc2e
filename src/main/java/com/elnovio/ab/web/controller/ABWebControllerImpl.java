package com.elnovio.ab.web.controller;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.web.controller.WebController;

/**
 * The address book's web controller, registered with the platform at start.
 */
public class ABWebControllerImpl implements WebController {

  public static void init() {
    PLDependencies.setWebController(new ABWebControllerImpl());
  }
}

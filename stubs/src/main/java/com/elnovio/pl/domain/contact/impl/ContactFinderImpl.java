// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.contact.impl;

import com.elnovio.pl.system.dependency.PLDependencies;

/** The platform's contact finder; the application registers it at start. */
public class ContactFinderImpl {
  public static void init() {
    PLDependencies.setContactFinder(new ContactFinderImpl());
  }
}

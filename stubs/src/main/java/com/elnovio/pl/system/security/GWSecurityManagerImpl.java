// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.security;

import com.elnovio.pl.system.dependency.PLDependencies;

/** The platform's security manager; the application registers it at start. */
public class GWSecurityManagerImpl {
  public static void init() {
    PLDependencies.setSecurityManager(new GWSecurityManagerImpl());
  }
}

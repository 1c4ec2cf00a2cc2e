// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.gosu;

/** Called by the server once the type loader exists; an application overrides it to add its own steps. */
public class PLGosuInitializationHooks {
  public void afterTypeLoaderCreation() {
    // The platform itself has no step of its own here.
  }
}

// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.bundle;

/** A bundle whose beans can be read but not changed; the shared one serves query results. */
public class ReadOnlyBundle extends EntityBundleImpl {
  private static final ReadOnlyBundle SHARED = new ReadOnlyBundle();

  public ReadOnlyBundle() {
    super(true);
  }

  public static ReadOnlyBundle getSharedInstance() {
    return SHARED;
  }
}

// Stand-in for the host platform's type of this name.
package gw.transaction;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import gw.pl.persistence.core.Bundle;

/** Runs a block of work in a new bundle, which becomes the current one, and commits it. */
public class Transaction {
  public interface BlockRunnable {
    void run(Bundle bundle);
  }

  public static void runWithNewBundle(BlockRunnable runnable) {
    Bundle previous = EntityBundleImpl.getCurrentIfAny();
    EntityBundleImpl bundle = new EntityBundleImpl();
    EntityBundleImpl.setCurrent(bundle);
    try {
      runnable.run(bundle);
      bundle.commit();
    } finally {
      EntityBundleImpl.setCurrent(previous);
    }
  }

  public static Bundle getCurrent() {
    return EntityBundleImpl.getCurrent();
  }
}

// Stand-in for the host platform's type of this name.
package gw.transaction;

import gw.pl.persistence.core.Bundle;

/** Told of the steps of a bundle's commit. */
public interface BundleTransactionCallback {
  void beforeCommit(Bundle bundle);

  void afterSetIds(Bundle bundle);

  void afterCommit(Bundle bundle);
}

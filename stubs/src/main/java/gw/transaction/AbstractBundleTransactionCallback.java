// Stand-in for the host platform's type of this name.
package gw.transaction;

import gw.pl.persistence.core.Bundle;

public abstract class AbstractBundleTransactionCallback implements BundleTransactionCallback {
  public void beforeCommit(Bundle bundle) {
  }

  public void afterSetIds(Bundle bundle) {
  }

  public void afterCommit(Bundle bundle) {
  }
}

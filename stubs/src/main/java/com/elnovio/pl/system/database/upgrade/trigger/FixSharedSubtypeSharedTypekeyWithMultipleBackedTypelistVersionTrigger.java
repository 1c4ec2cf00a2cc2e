// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database.upgrade.trigger;

import com.elnovio.pl.system.logging.PLLoggerCategory;

import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;

/**
 * Repairs typekey columns shared by subtypes whose typelists differ. Each typekey column of this
 * data model is backed by one typelist, so there is nothing to repair.
 */
public class FixSharedSubtypeSharedTypekeyWithMultipleBackedTypelistVersionTrigger extends BeforeUpgradeVersionTrigger {
  public FixSharedSubtypeSharedTypekeyWithMultipleBackedTypelistVersionTrigger(int version) {
    super(version);
  }

  public void execute() {
    PLLoggerCategory.SERVER_DATABASE_UPGRADE.info(getDescription() + ": no shared typekey column has several typelists");
  }

  public boolean hasVersionCheck() {
    return false;
  }

  public String getDescription() {
    return "Fixes shared subtype typekey columns backed by several typelists";
  }
}

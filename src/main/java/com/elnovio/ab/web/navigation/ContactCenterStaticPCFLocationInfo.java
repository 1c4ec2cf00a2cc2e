package com.elnovio.ab.web.navigation;

import com.elnovio.pl.system.dependency.PLDependencies;

/**
 * The address book's static PCF location info, registered with the platform at start.
 */
public class ContactCenterStaticPCFLocationInfo {

  public static void init() {
    PLDependencies.setStaticPCFLocationInfo(new ContactCenterStaticPCFLocationInfo());
  }
}

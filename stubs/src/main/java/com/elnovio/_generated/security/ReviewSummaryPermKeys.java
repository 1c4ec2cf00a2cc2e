// Stand-in for the host platform's generated permission keys of this name.
package com.elnovio._generated.security;

import com.elnovio.pl.system.security.PermKey;

/** The permissions on review summaries: each is the system permission of the same action. */
public class ReviewSummaryPermKeys {
  public static final PermKey LIST = SystemPermKeys.REVSUMVIEWLIST;
  public static final PermKey VIEW = SystemPermKeys.REVSUMVIEWDETAIL;
}

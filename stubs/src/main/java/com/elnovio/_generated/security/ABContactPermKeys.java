// Stand-in for the host platform's generated permission keys of this name.
package com.elnovio._generated.security;

import com.elnovio.pl.system.security.PermKey;

/** The permissions on contacts: each is the system permission of the same action on the address book. */
public class ABContactPermKeys {
  public static final PermKey CREATE = SystemPermKeys.ABCREATE;
  public static final PermKey CREATEPREFERRED = SystemPermKeys.ABCREATEPREF;
  public static final PermKey DELETE = SystemPermKeys.ABDELETE;
  public static final PermKey DELETEPREFERRED = SystemPermKeys.ABDELETEPREF;
  public static final PermKey EDIT = SystemPermKeys.ABEDIT;
  public static final PermKey EDITPREFERRED = SystemPermKeys.ABEDITPREF;
  public static final PermKey VIEW = SystemPermKeys.ABVIEW;
  public static final PermKey VIEWMERGE = SystemPermKeys.ABVIEWMERGE;
  public static final PermKey VIEWPENDING = SystemPermKeys.ABVIEWPENDING;
  public static final PermKey VIEWSEARCH = SystemPermKeys.ABVIEWSEARCH;
}

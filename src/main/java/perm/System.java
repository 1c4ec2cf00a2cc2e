/*
 * Exposes one static boolean query per permission key in SystemPermKeys, so callers can ask
 * whether the current user holds a system permission without handling the key objects or the user
 * lookup themselves. Every query takes the same path: it reads the static entity.User.util holder,
 * asks that holder for the current user when it is present, and passes that user to hasPermission
 * on one key, with null as the second argument; when the holder is absent the user passed is null.
 * No state is kept here, and each call looks the user up again. The static initializer runs
 * Bootstrap.init before any query can execute.
 */
package perm;

import com.elnovio._generated.security.SystemPermKeys;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

/**
 * The class is named System and sits in package perm, so in code in that same package an
 * unqualified System means this class and not java.lang.System. System.out or
 * System.currentTimeMillis written there will therefore not compile. No constructor is declared,
 * so Java supplies a public no-argument one. getIntrinsicType works on an instance made that way,
 * while every permission query is static and needs no instance.
 */
public class System implements IGosuClassObject {
  static {
    Bootstrap.init();
  }

  /**
   * The method name is "is" plus the key name, and lowercasing the whole name gives "is" plus the
   * lowercased key. For example, isabcreate lowercased is is + abcreate, which matches ABCREATE.
   * Callers bind to these methods by name, so renaming one breaks every caller that uses the old
   * spelling, even though the key it checks stays the same.
   */
  public static boolean isabcreate() {
    // The conditional reads entity.User.util and calls getCurrentUser only when that holder is
    // non-null, so a missing holder hands hasPermission a null user instead of throwing
    // NullPointerException here. In that case hasPermission alone decides the result, as it also
    // decides how the null second argument is treated; this method adds no default of its own.
    return SystemPermKeys.ABCREATE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  /**
   * ABCREATE and ABCREATEPREF are checked by separate calls, and no method in this class combines
   * two keys. Any link between a key and its PREF variant is therefore decided inside
   * hasPermission and not here.
   */
  public static boolean isabcreatepref() {
    return SystemPermKeys.ABCREATEPREF.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isabdelete() {
    return SystemPermKeys.ABDELETE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isabdeletepref() {
    return SystemPermKeys.ABDELETEPREF.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isabedit() {
    return SystemPermKeys.ABEDIT.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isabeditpref() {
    return SystemPermKeys.ABEDITPREF.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  /**
   * isabview and the three methods after it differ only in the key constant. A new query added
   * beside them needs only a new method name and a new SystemPermKeys constant, with the user
   * expression copied unchanged.
   */
  public static boolean isabview() {
    return SystemPermKeys.ABVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isabviewmerge() {
    return SystemPermKeys.ABVIEWMERGE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isabviewpending() {
    return SystemPermKeys.ABVIEWPENDING.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isabviewsearch() {
    return SystemPermKeys.ABVIEWSEARCH.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  /**
   * Each call runs getCurrentUser again. Two queries made in a row, such as isactapproveany
   * followed by isactcreate, can see different users if the current user changes between them,
   * because this class keeps no shared snapshot across several checks.
   */
  public static boolean isactapproveany() {
    return SystemPermKeys.ACTAPPROVEANY.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isactcreate() {
    return SystemPermKeys.ACTCREATE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isacteditunowned() {
    return SystemPermKeys.ACTEDITUNOWNED.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isactmakemand() {
    return SystemPermKeys.ACTMAKEMAND.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isactown() {
    return SystemPermKeys.ACTOWN.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isactpatcreate() {
    return SystemPermKeys.ACTPATCREATE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isactpatdelete() {
    return SystemPermKeys.ACTPATDELETE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isactpatedit() {
    return SystemPermKeys.ACTPATEDIT.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isactpatview() {
    return SystemPermKeys.ACTPATVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isactqueueassign() {
    return SystemPermKeys.ACTQUEUEASSIGN.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isactqueuenext() {
    return SystemPermKeys.ACTQUEUENEXT.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isactqueuepick() {
    return SystemPermKeys.ACTQUEUEPICK.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isactraown() {
    return SystemPermKeys.ACTRAOWN.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isactraunown() {
    return SystemPermKeys.ACTRAUNOWN.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isactreviewassign() {
    return SystemPermKeys.ACTREVIEWASSIGN.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isactview() {
    return SystemPermKeys.ACTVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isactviewallqueues() {
    return SystemPermKeys.ACTVIEWALLQUEUES.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  /**
   * Nothing is cached here. Calling isadmindatachangeexec twice costs two user lookups and two
   * hasPermission calls, so a caller that tests the same key inside a loop can hold the boolean
   * itself.
   */
  public static boolean isadmindatachangeexec() {
    return SystemPermKeys.ADMINDATACHANGEEXEC.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isadmindatachangeview() {
    return SystemPermKeys.ADMINDATACHANGEVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isalpview() {
    return SystemPermKeys.ALPVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isanytagcreate() {
    return SystemPermKeys.ANYTAGCREATE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isanytagdelete() {
    return SystemPermKeys.ANYTAGDELETE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isanytagedit() {
    return SystemPermKeys.ANYTAGEDIT.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isanytagview() {
    return SystemPermKeys.ANYTAGVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isarchive() {
    return SystemPermKeys.ARCHIVE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isattrmanage() {
    return SystemPermKeys.ATTRMANAGE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isattrview() {
    return SystemPermKeys.ATTRVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isbuswkmanage() {
    return SystemPermKeys.BUSWKMANAGE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isbuswkview() {
    return SystemPermKeys.BUSWKVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean ischangecontactsubtype() {
    return SystemPermKeys.CHANGECONTACTSUBTYPE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isclientapp() {
    return SystemPermKeys.CLIENTAPP.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isctccreate() {
    return SystemPermKeys.CTCCREATE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isctcedit() {
    return SystemPermKeys.CTCEDIT.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isctcview() {
    return SystemPermKeys.CTCVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  /**
   * Keys are referenced as constants and are never turned into strings here. If a constant is
   * renamed or removed in SystemPermKeys, the matching method fails to compile; it does not
   * silently return false.
   */
  public static boolean isdebugtools() {
    return SystemPermKeys.DEBUGTOOLS.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isdeleteproperties() {
    return SystemPermKeys.DELETEPROPERTIES.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isdoccreate() {
    return SystemPermKeys.DOCCREATE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isdocdelete() {
    return SystemPermKeys.DOCDELETE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isdocedit() {
    return SystemPermKeys.DOCEDIT.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isdocmodifyall() {
    return SystemPermKeys.DOCMODIFYALL.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isdocview() {
    return SystemPermKeys.DOCVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isdocviewall() {
    return SystemPermKeys.DOCVIEWALL.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean iseditinboundfiles() {
    return SystemPermKeys.EDITINBOUNDFILES.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean iseditobfuscatedusercontact() {
    return SystemPermKeys.EDITOBFUSCATEDUSERCONTACT.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean iseditoutboundfiles() {
    return SystemPermKeys.EDITOUTBOUNDFILES.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean iseditproperties() {
    return SystemPermKeys.EDITPROPERTIES.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean iseventmessageview() {
    return SystemPermKeys.EVENTMESSAGEVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isexportproperties() {
    return SystemPermKeys.EXPORTPROPERTIES.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  /**
   * Methods are laid out in alphabetical order of their lowercased names, from isabcreate to
   * iszoneview, with getIntrinsicType last. Keeping that order when inserting a query makes it
   * easy to see whether a key already has a method or is missing one.
   */
  public static boolean isgroupcreate() {
    return SystemPermKeys.GROUPCREATE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isgroupdelete() {
    return SystemPermKeys.GROUPDELETE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isgroupedit() {
    return SystemPermKeys.GROUPEDIT.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isgrouptreeview() {
    return SystemPermKeys.GROUPTREEVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isgroupview() {
    return SystemPermKeys.GROUPVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isholidaymanage() {
    return SystemPermKeys.HOLIDAYMANAGE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isholidayview() {
    return SystemPermKeys.HOLIDAYVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isimportproperties() {
    return SystemPermKeys.IMPORTPROPERTIES.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isintegadmin() {
    return SystemPermKeys.INTEGADMIN.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isinternaltools() {
    return SystemPermKeys.INTERNALTOOLS.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean islvprint() {
    return SystemPermKeys.LVPRINT.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean ismanageldfctrs() {
    return SystemPermKeys.MANAGELDFCTRS.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  /**
   * isnotecreate through isnoteview are five independent checks, and NOTEEDITBODY is a different
   * key from NOTEEDIT. A caller that should allow either one has to call both methods and combine
   * the results itself.
   */
  public static boolean isnotecreate() {
    return SystemPermKeys.NOTECREATE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isnotedelete() {
    return SystemPermKeys.NOTEDELETE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isnoteedit() {
    return SystemPermKeys.NOTEEDIT.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isnoteeditbody() {
    return SystemPermKeys.NOTEEDITBODY.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isnoteview() {
    return SystemPermKeys.NOTEVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isorgcreate() {
    return SystemPermKeys.ORGCREATE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isorgdelete() {
    return SystemPermKeys.ORGDELETE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isorgeditbasic() {
    return SystemPermKeys.ORGEDITBASIC.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isorgsearch() {
    return SystemPermKeys.ORGSEARCH.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isorgviewbasic() {
    return SystemPermKeys.ORGVIEWBASIC.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isoutboundfiles() {
    return SystemPermKeys.OUTBOUNDFILES.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  /**
   * The answer for PURGE rests entirely on hasPermission. This method logs nothing and catches
   * nothing, so any exception from getCurrentUser or hasPermission passes straight to the caller.
   */
  public static boolean ispurge() {
    return SystemPermKeys.PURGE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isregionmanage() {
    return SystemPermKeys.REGIONMANAGE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isregionview() {
    return SystemPermKeys.REGIONVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  /**
   * The underscore in REPORTING_ADMIN is kept in the method name, which is why this query and
   * isreporting_view are the only ones with an underscore.
   */
  public static boolean isreporting_admin() {
    return SystemPermKeys.REPORTING_ADMIN.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isreporting_view() {
    return SystemPermKeys.REPORTING_VIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isrequestcontactdestruction() {
    return SystemPermKeys.REQUESTCONTACTDESTRUCTION.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  /**
   * RESYNCMESSAGE, RETRYMESSAGE and SKIPMESSAGE are separate keys with separate methods. The
   * alphabetical layout puts isskipmessage well below the other two, so look in both places when
   * auditing these queries.
   */
  public static boolean isresyncmessage() {
    return SystemPermKeys.RESYNCMESSAGE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isretrymessage() {
    return SystemPermKeys.RETRYMESSAGE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isrevsumviewdetail() {
    return SystemPermKeys.REVSUMVIEWDETAIL.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isrevsumviewlist() {
    return SystemPermKeys.REVSUMVIEWLIST.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isrolemanage() {
    return SystemPermKeys.ROLEMANAGE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isroleview() {
    return SystemPermKeys.ROLEVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isruleadmin() {
    return SystemPermKeys.RULEADMIN.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isscrprmmanage() {
    return SystemPermKeys.SCRPRMMANAGE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isscrprmview() {
    return SystemPermKeys.SCRPRMVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  /**
   * SECZONEMANAGE is a different key from ZONEMANAGE. Because the methods are in alphabetical
   * order, isseczonemanage sits here while iszonemanage is near the end of the class.
   */
  public static boolean isseczonemanage() {
    return SystemPermKeys.SECZONEMANAGE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isskipmessage() {
    return SystemPermKeys.SKIPMESSAGE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean issoapadmin() {
    return SystemPermKeys.SOAPADMIN.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  /**
   * From here the tools methods use camel-cased segments while their keys stay fully upper case.
   * For example, istoolsBatchProcessedit lowercased is is + toolsbatchprocessedit, which matches
   * TOOLSBATCHPROCESSEDIT. That lowercase comparison is the way to pair any method here with its
   * key.
   */
  public static boolean istoolsBatchProcessedit() {
    return SystemPermKeys.TOOLSBATCHPROCESSEDIT.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean istoolsBatchProcessview() {
    return SystemPermKeys.TOOLSBATCHPROCESSVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean istoolsCacheinfoview() {
    return SystemPermKeys.TOOLSCACHEINFOVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean istoolsClusteredit() {
    return SystemPermKeys.TOOLSCLUSTEREDIT.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean istoolsClusterview() {
    return SystemPermKeys.TOOLSCLUSTERVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean istoolsInfoview() {
    return SystemPermKeys.TOOLSINFOVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  /**
   * This name has a capital E in Edit, while istoolsJMXBeansview has a lowercase v, even though
   * both keys end in the same upper-case pattern. When searching for callers, search for the exact
   * spelling of each method.
   */
  public static boolean istoolsJMXBeansEdit() {
    return SystemPermKeys.TOOLSJMXBEANSEDIT.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean istoolsJMXBeansview() {
    return SystemPermKeys.TOOLSJMXBEANSVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean istoolsJProfileredit() {
    return SystemPermKeys.TOOLSJPROFILEREDIT.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean istoolsLogedit() {
    return SystemPermKeys.TOOLSLOGEDIT.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean istoolsLogview() {
    return SystemPermKeys.TOOLSLOGVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean istoolsPluginedit() {
    return SystemPermKeys.TOOLSPLUGINEDIT.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean istoolsPluginview() {
    return SystemPermKeys.TOOLSPLUGINVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean istoolsProfileredit() {
    return SystemPermKeys.TOOLSPROFILEREDIT.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean istoolsProfilerview() {
    return SystemPermKeys.TOOLSPROFILERVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean istoolsWorkQueueedit() {
    return SystemPermKeys.TOOLSWORKQUEUEEDIT.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean istoolsWorkQueueview() {
    return SystemPermKeys.TOOLSWORKQUEUEVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  /**
   * The user methods through isuserviewall pass only the user returned by getCurrentUser, so none
   * of them can ask about any other user.
   */
  public static boolean isusercreate() {
    return SystemPermKeys.USERCREATE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isuserdelete() {
    return SystemPermKeys.USERDELETE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isuseredit() {
    return SystemPermKeys.USEREDIT.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isusereditattrs() {
    return SystemPermKeys.USEREDITATTRS.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isusereditlang() {
    return SystemPermKeys.USEREDITLANG.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isusergrantauth() {
    return SystemPermKeys.USERGRANTAUTH.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isusergrantroles() {
    return SystemPermKeys.USERGRANTROLES.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isuserview() {
    return SystemPermKeys.USERVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isuserviewall() {
    return SystemPermKeys.USERVIEWALL.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isviewactcal() {
    return SystemPermKeys.VIEWACTCAL.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isviewdesktop() {
    return SystemPermKeys.VIEWDESKTOP.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isviewinboundfiles() {
    return SystemPermKeys.VIEWINBOUNDFILES.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isviewoutboundfiles() {
    return SystemPermKeys.VIEWOUTBOUNDFILES.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isviewproperties() {
    return SystemPermKeys.VIEWPROPERTIES.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isviewsearch() {
    return SystemPermKeys.VIEWSEARCH.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isviewteam() {
    return SystemPermKeys.VIEWTEAM.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isviewworkload() {
    return SystemPermKeys.VIEWWORKLOAD.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isworkflowmanage() {
    return SystemPermKeys.WORKFLOWMANAGE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean isworkflowview() {
    return SystemPermKeys.WORKFLOWVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean iswsdatachangeedit() {
    return SystemPermKeys.WSDATACHANGEEDIT.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  public static boolean iszonemanage() {
    return SystemPermKeys.ZONEMANAGE.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  /**
   * This is the last permission query. A key added to SystemPermKeys gets no query here
   * automatically, so each key a caller needs must have a method written out like this one.
   */
  public static boolean iszoneview() {
    return SystemPermKeys.ZONEVIEW.hasPermission(entity.User.util == null ? null : entity.User.util.getCurrentUser(), null);
  }

  /**
   * Returns the runtime type of this instance by delegating to GosuRuntimeMethods.getType, which
   * satisfies IGosuClassObject. It reads no permission state and is the only member that needs an
   * instance.
   */
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}

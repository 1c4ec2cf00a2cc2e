package com.elnovio.ab.system.logging;

import com.elnovio.pl.system.logging.PLLoggerCategory;

import org.slf4j.Logger;

/**
 * Provides the ability to define and configure categories for custom business logic output.
 * Additional custom categories can be created by usage of the createLogger static method.
 */
@Deprecated
public class ABLoggerCategory extends PLLoggerCategory
{
  //Calling this triggers the static initialization of this class, which creates the AB loggers below.
  static public void load() {}
  /***************************************************************
   * Address Book specific logging categories below
   ***************************************************************/
  /** Base category for Address Book logging. */
  public static final Logger AB = createLogger("AB");

  /** General service api-related logging. */
  public static final Logger ABContactAPI = createLogger(AB, "ABContactAPI");

  /** Pending changes related logging. */
  public static final Logger PENDING_CHANGES = createLogger(APPLICATION, "PendingChanges");

  /** Search related logging.*/
  public static final Logger SEARCH = createLogger(AB, "Search");

  /** Find Duplicates related logging.*/
  public static final Logger SEARCH_FINDDUPLICATES = createLogger(SEARCH, "FindDuplicates");

  /** Duplicate Contact related logging.*/
  public static final Logger SEARCH_DUPLICATECONTACTS = createLogger(SEARCH, "DuplicateContacts");

  /** Base category for Address Book plugin integration logging. */
  public static final Logger AB_PLUGIN = createLogger(AB, "Plugin");

  /**  AB-specific plugin implementation logging. */
  public static final Logger CLAIM_CENTER_CONTACT_MANAGER = createLogger(AB_PLUGIN, "ClaimCenterContactManager");


  /** Plugin code included in shipped product */
  public static final Logger PLUGIN_CLIENTSYSTEM = createLogger(AB_PLUGIN, "ClientSystem");

  /***************************************************************
   * General testing related logging categories below
   ***************************************************************/
/**
   * Base category for general testing related logging. This exists for general purposes, and should not be used
   * for any product specific code.
   *
   * <p/>
   * Guidance: Use this category for any string literal or internal GUnit test related logging
   */
  public static final Logger ABTest = createLogger(AB, "Test");

  /**
   * AB performance logging category.
   *
   * Guidance: Any performance or tracking info should be tagged with this category. Error logs
   * and other calls that shouldn't be filtered out should NOT be labeled with this.
   */
  public static final Logger ABPerf = createLogger(AB, "Perf");
}

// Stand-in for the host platform's configuration parameters; a value set as param.Name in config.properties wins.
package gw.api.system;

public class PLConfigParameters {
  /** How long, in minutes, an activity pattern stays in the cache. */
  public static final IntegerParameterKey ActivityPatternCacheMaxDuration = new IntegerParameterKey("ActivityPatternCacheMaxDuration", 60);
  public static final StringParameterKey DefaultApplicationLocale = new StringParameterKey("DefaultApplicationLocale", "en_US");
  /** The phone country (a PhoneCountryCode code) of numbers entered without one. */
  public static final StringParameterKey DefaultPhoneCountryCode = new StringParameterKey("DefaultPhoneCountryCode", "US");
  public static final IntegerParameterKey ListViewPageSizeDefault = new IntegerParameterKey("ListViewPageSizeDefault", 15);
  public static final BooleanParameterKey PersonalDataDestructionEnabled = new BooleanParameterKey("PersonalDataDestructionEnabled", false);
  public static final BooleanParameterKey RestrictContactPotentialMatchToPermittedItems = new BooleanParameterKey("RestrictContactPotentialMatchToPermittedItems", false);
  public static final BooleanParameterKey RestrictSearchesToPermittedItems = new BooleanParameterKey("RestrictSearchesToPermittedItems", false);
}

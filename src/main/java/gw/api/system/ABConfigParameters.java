package gw.api.system;

/**
 * The address book's configuration parameters; a value set in the application's settings
 * overrides the default.
 */
public class ABConfigParameters {

  public static final BooleanParameterKey DuplicateContactsWideSearch = new BooleanParameterKey("DuplicateContactsWideSearch", false);

  public static final IntegerParameterKey MaxDuplicateContactsFinderWorkQueueResults = new IntegerParameterKey("MaxDuplicateContactsFinderWorkQueueResults", 25);

  /** No earliest date by default: every contact is looked at. */
  public static final DateParameterKey DuplicateContactsEarliestModificationDate = new DateParameterKey("DuplicateContactsEarliestModificationDate", null);

  public static final StringParameterKey GosuSampleDataMethod = new StringParameterKey("GosuSampleDataMethod", null);

  public static final IntegerParameterKey MaxDiffDisplaysInCache = new IntegerParameterKey("MaxDiffDisplaysInCache", 100);

  public static final IntegerParameterKey DiffDisplaysCacheTimeoutInMinutes = new IntegerParameterKey("DiffDisplaysCacheTimeoutInMinutes", 30);
}

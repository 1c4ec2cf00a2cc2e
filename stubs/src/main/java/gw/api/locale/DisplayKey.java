// Stand-in for the host platform's type of this name.
package gw.api.locale;

/** Static access to the application's texts. */
public class DisplayKey {
  public static String get(String key, Object... args) {
    return new com.elnovio.pl.system.locale.DisplayKey(key).localize(args);
  }
}

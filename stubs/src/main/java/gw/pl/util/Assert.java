// Stand-in for the host platform's type of this name.
package gw.pl.util;

public class Assert {
  /** Passes on null; any other text is the message of a failed check. */
  public static void check(String failure) {
    if (failure != null) {
      throw new IllegalStateException(failure);
    }
  }
}

// Stand-in for the host runtime's enhancement methods on throwables, as static methods.
package gw.lang.enhancements;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CoreThrowableEnhancement {
  public static String getStackTraceAsString(Throwable throwable) {
    StringWriter text = new StringWriter();
    throwable.printStackTrace(new PrintWriter(text));
    return text.toString();
  }
}

// Stand-in for the host platform's type of this name.
package gw.api.util;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.SystemClock;

import java.util.Date;

public class DateUtil {
  /** The current date and time by the server's clock (the machine's when none is set). */
  public static Date currentDate() {
    SystemClock clock = PLDependencies.getSystemClock();
    return clock != null ? clock.getDateTime() : new Date();
  }
}

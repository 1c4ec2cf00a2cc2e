// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.dependency;

import java.util.Date;

/** The system clock: the machine's current time. */
public class CustomizableSystemClock implements SystemClock {
  public static void init() {
    PLDependencies.setSystemClock(new CustomizableSystemClock());
  }

  public Date getDateTime() {
    return new Date();
  }
}

// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.dependency;

import java.util.Date;

/** The server's clock. */
public interface SystemClock {
  Date getDateTime();
}

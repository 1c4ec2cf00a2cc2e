// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.util;

import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {
  /** The date moved by a number of days (back when negative); keepTime false gives the start of that day. */
  public static Date addDays(Date date, int days, boolean keepTime) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.add(Calendar.DAY_OF_MONTH, days);
    if (!keepTime) {
      calendar.set(Calendar.HOUR_OF_DAY, 0);
      calendar.set(Calendar.MINUTE, 0);
      calendar.set(Calendar.SECOND, 0);
      calendar.set(Calendar.MILLISECOND, 0);
    }
    return calendar.getTime();
  }
}

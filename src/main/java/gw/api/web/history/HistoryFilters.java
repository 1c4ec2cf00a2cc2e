/*
 * Supplies a fixed list of time-window filters for History records, each usable two ways:
 * applyFilter tests one History object in memory, and filterQuery adds a restriction to a database
 * query. Every window filter works the same way. It subtracts its day count from the current
 * system-clock time to get a cutoff, then keeps only events whose EventTimestamp is strictly later
 * than that cutoff. The cutoff is recomputed on every call rather than stored. The shared base
 * class holds only the display label.
 */
package gw.api.web.history;

import com.elnovio.commons.util.Relop;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.filters.BeanBasedQueryFilter;
import com.elnovio.pl.system.filters.QueryBasedQueryFilter;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.util.DateTimeUtil;

import entity.History;

import java.util.Date;

public class HistoryFilters {
  /**
   * Returns the same static array on every call, not a copy, so a write into it changes the option
   * list for every caller; the order of entries is the order the options are offered.
   */
  public BeanBasedQueryFilter[] getFilterOptions() {
    return FILTERS;
  }

  /**
   * All comes first and keeps every record. The other filters grow from 30 days to 1095 days. The
   * array initializer compiles only because each entry is assignable to BeanBasedQueryFilter.
   */
  private static final BeanBasedQueryFilter[] FILTERS = {
      new All(),
      new Last30Days(),
      new Last60Days(),
      new Last90Days(),
      new Last120Days(),
      new Last180Days(),
      new LastYear(),
      new Last3Years()
  };

  /**
   * Subclasses supply applyFilter and filterQuery; this base only carries the label and turns it
   * into text.
   */
  private static abstract class HistoriesFilter implements QueryBasedQueryFilter {
    private DisplayKey _label;

    public HistoriesFilter(DisplayKey label) {
      _label = label;
    }

    /**
     * Localizes the label on each call instead of caching the text, so the string is built fresh
     * each time the option is displayed.
     */
    public String toString() {
      return _label.localize();
    }
  }

  public static class All extends HistoriesFilter {
    public All() {
      super(new DisplayKey("Java.HistoryFilters.All"));
    }

    /**
     * Accepts any object without casting it, so unlike the window filters it never throws on a
     * non-History argument.
     */
    public boolean applyFilter (Object obj) {
      return true;
    }

    /**
     * Adds no restriction and hands back the same query object unchanged.
     */
    public Query filterQuery( Query query ) {
      return query;
    }
  }

  public static class Last30Days extends HistoriesFilter {
    public Last30Days() {
      super(new DisplayKey("Java.HistoryFilters.Last30Days"));
    }

    /**
     * The argument must be a History, or the cast throws ClassCastException. A null EventTimestamp
     * makes the after call throw NullPointerException. after is strict, so an event stamped
     * exactly at the cutoff is rejected, the same as the GT comparison in filterQuery.
     */
    public boolean applyFilter (Object obj) {
      History history = (History) obj;
      return history.getEventTimestamp().after(DateTimeUtil.addDays(PLDependencies.getSystemClock().getDateTime(), -30, true));
    }

    public Query filterQuery ( Query query ) {
      // With the clock at some instant T, the cutoff is T minus 30 days. filterQuery then keeps
      // rows with EventTimestamp > cutoff. It changes the passed query in place and returns that
      // same object.
      Date targetDate = DateTimeUtil.addDays(PLDependencies.getSystemClock().getDateTime(), -30, true);
      query.getPrimaryTableObject().getRestriction().compare(History.EVENTTIMESTAMP_PROP.get(), Relop.GT_RELOP, targetDate, true);
      return query;
    }
  }

  public static class Last60Days extends HistoriesFilter {
    public Last60Days() {
      super(new DisplayKey("Java.HistoryFilters.Last60Days"));
    }

    public boolean applyFilter (Object obj) {
      History history = (History) obj;
      return history.getEventTimestamp().after(DateTimeUtil.addDays(PLDependencies.getSystemClock().getDateTime(), -60, true));
    }

    public Query filterQuery ( Query query ) {
      Date targetDate = DateTimeUtil.addDays(PLDependencies.getSystemClock().getDateTime(), -60, true);
      query.getPrimaryTableObject().getRestriction().compare(History.EVENTTIMESTAMP_PROP.get(), Relop.GT_RELOP, targetDate, true);
      return query;
    }
  }

  public static class Last90Days extends HistoriesFilter {
    public Last90Days() {
      super(new DisplayKey("Java.HistoryFilters.Last90Days"));
    }

    public boolean applyFilter (Object obj) {
      History history = (History) obj;
      return history.getEventTimestamp().after(DateTimeUtil.addDays(PLDependencies.getSystemClock().getDateTime(), -90, true));
    }

    public Query filterQuery ( Query query ) {
      Date targetDate = DateTimeUtil.addDays(PLDependencies.getSystemClock().getDateTime(), -90, true);
      query.getPrimaryTableObject().getRestriction().compare(History.EVENTTIMESTAMP_PROP.get(), Relop.GT_RELOP, targetDate, true);
      return query;
    }
  }

  public static class Last120Days extends HistoriesFilter {
    public Last120Days() {
      super(new DisplayKey("Java.HistoryFilters.Last120Days"));
    }

    public boolean applyFilter (Object obj) {
      History history = (History) obj;
      return history.getEventTimestamp().after(DateTimeUtil.addDays(PLDependencies.getSystemClock().getDateTime(), -120, true));
    }

    public Query filterQuery ( Query query ) {
      Date targetDate = DateTimeUtil.addDays(PLDependencies.getSystemClock().getDateTime(), -120, true);
      query.getPrimaryTableObject().getRestriction().compare(History.EVENTTIMESTAMP_PROP.get(), Relop.GT_RELOP, targetDate, true);
      return query;
    }
  }

  public static class Last180Days extends HistoriesFilter {
    public Last180Days() {
      super(new DisplayKey("Java.HistoryFilters.Last180Days"));
    }

    public boolean applyFilter (Object obj) {
      History history = (History) obj;
      return history.getEventTimestamp().after(DateTimeUtil.addDays(PLDependencies.getSystemClock().getDateTime(), -180, true));
    }

    public Query filterQuery ( Query query ) {
      Date targetDate = DateTimeUtil.addDays(PLDependencies.getSystemClock().getDateTime(), -180, true);
      query.getPrimaryTableObject().getRestriction().compare(History.EVENTTIMESTAMP_PROP.get(), Relop.GT_RELOP, targetDate, true);
      return query;
    }
  }

  public static class LastYear extends HistoriesFilter {
    public LastYear() {
      super(new DisplayKey("Java.HistoryFilters.LastYear"));
    }

    public boolean applyFilter (Object obj) {
      History history = (History) obj;
      // The one-year window is a flat 365 days taken off the clock time.
      return history.getEventTimestamp().after(DateTimeUtil.addDays(PLDependencies.getSystemClock().getDateTime(), -365, true));
    }

    public Query filterQuery ( Query query ) {
      Date targetDate = DateTimeUtil.addDays(PLDependencies.getSystemClock().getDateTime(), -365, true);
      query.getPrimaryTableObject().getRestriction().compare(History.EVENTTIMESTAMP_PROP.get(), Relop.GT_RELOP, targetDate, true);
      return query;
    }
  }

  public static class Last3Years extends HistoriesFilter {
    public Last3Years() {
      super(new DisplayKey("Java.HistoryFilters.Last3Years"));
    }

    public boolean applyFilter (Object obj) {
      History history = (History) obj;
      // Three years here means 3 × 365 = 1095 days.
      return history.getEventTimestamp().after(DateTimeUtil.addDays(PLDependencies.getSystemClock().getDateTime(), -1095, true));
    }

    public Query filterQuery ( Query query ) {
      Date targetDate = DateTimeUtil.addDays(PLDependencies.getSystemClock().getDateTime(), -1095, true);
      query.getPrimaryTableObject().getRestriction().compare(History.EVENTTIMESTAMP_PROP.get(), Relop.GT_RELOP, targetDate, true);
      return query;
    }
  }
}

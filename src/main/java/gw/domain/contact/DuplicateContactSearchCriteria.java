package gw.domain.contact;

import java.util.Date;

/**
 * What the duplicate-pairs search asks for: pairs of the last batch run or found since a date,
 * contacts whose name starts with a text, and exact, non-exact or all matches.
 */
public class DuplicateContactSearchCriteria {
  public enum MatchType { ALL, EXACT, NONEXACT }

  private boolean _lastRun;
  private Date _searchDate;
  private String _name;
  private MatchType _matchType = MatchType.ALL;

  public boolean isLastRun() {
    return _lastRun;
  }

  public void setLastRun(boolean lastRun) {
    _lastRun = lastRun;
  }

  public Date getSearchDate() {
    return _searchDate;
  }

  public void setSearchDate(Date searchDate) {
    _searchDate = searchDate;
  }

  public String getName() {
    return _name;
  }

  public void setName(String name) {
    _name = name;
  }

  public MatchType getMatchType() {
    return _matchType;
  }

  public void setMatchType(MatchType matchType) {
    _matchType = matchType;
  }
}

package com.elnovio.ab.domain.addressbook.config;

import java.util.List;

/**
 * The match set chosen for a contact, with the match fields the contact has no value for.
 */
public class MatchSetResult {
  private final List _missingFields;
  private final MatchSetBase _matchSet;

  public MatchSetResult(List missingFields, MatchSetBase matchSet) {
    _missingFields = missingFields;
    _matchSet = matchSet;
  }

  /**
   * True when the contact has a value for every field of the match set.
   */
  public boolean getResult() {
    return _missingFields.isEmpty();
  }

  public MatchSetBase getMatchSet() {
    return _matchSet;
  }
}

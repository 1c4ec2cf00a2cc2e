package com.elnovio.ab.domain.addressbook.config;

/**
 * How a partial match field compares values; toString gives the name used in the match config.
 */
public enum MatchType {
  EQUALS("equals"),
  STARTS_WITH("startsWith");

  private final String _name;

  MatchType(String name) {
    _name = name;
  }

  @Override
  public String toString() {
    return _name;
  }
}

// Stand-in for the host platform's type of this name.
package gw.api.database;

/** How a query compares a column with a value or another column. */
public enum Relop {
  Equals, NotEquals, LessThan, GreaterThan, GreaterThanOrEquals
}

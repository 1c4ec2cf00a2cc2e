// Stand-in for the host platform's type of this name.
package gw.api.database;

/** Whether a sub-select keeps the rows whose column is in its values, or those not in them. */
public enum InOperation {
  CompareIn, CompareNotIn
}

// Stand-in for the host platform's type of this name (imported by the project, no member used).
package gw.api.database;

/** Options of a sub-select. */
public enum SubselectOption {
}

// Stand-in for the host platform's type of this name.
package gw.api.graph;

/** How an edge of a merge graph compares: in both graphs, only in the compared one, only in the source. */
public enum EdgeStatus {
  UNCHANGED, ADDED, REMOVED
}

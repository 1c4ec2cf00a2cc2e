// Stand-in for the host platform's type of this name.
package com.elnovio.commons.graph;

/** How a graph walk treats cycles. */
public enum CycleStrategy {
  /** Every edge is kept except one that leads back to a node on the current path. */
  TRAVERSE_EDGES_NOCYCLE
}

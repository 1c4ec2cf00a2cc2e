// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.graph;

/** The link factory an event generator is built with. */
public class DBLinkFactory {
}

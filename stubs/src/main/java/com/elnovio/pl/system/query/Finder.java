// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.query;

/** The base of the finders, each an object registered as a dependency that looks up beans by queries. */
public abstract class Finder {
}

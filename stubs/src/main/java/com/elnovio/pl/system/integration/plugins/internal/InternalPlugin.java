// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.integration.plugins.internal;

/** Marker of a plugin interface. */
public interface InternalPlugin {
}

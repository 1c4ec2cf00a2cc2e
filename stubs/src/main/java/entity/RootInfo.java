// Stand-in for the host platform's generated entity interface of this name.
package entity;

import gw.pl.persistence.core.Bean;

/** The root entity of a domain graph, the unit that is purged as a whole. */
public interface RootInfo extends Bean {
}

// Stand-in for the host platform's generated entity interface of this name.
package entity;

import gw.pl.persistence.core.Bean;

/** An entity whose domain graph can be extracted (archived or purged). */
public interface Extractable extends Bean {
}

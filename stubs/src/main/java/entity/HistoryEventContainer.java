// Stand-in for the host platform's generated entity interface of this name.
package entity;

import gw.pl.persistence.core.Bean;

/** An entity that records History entries about itself (addHistory). */
public interface HistoryEventContainer extends gw.ab.history.entity.HistoryEventContainer, Bean {
}

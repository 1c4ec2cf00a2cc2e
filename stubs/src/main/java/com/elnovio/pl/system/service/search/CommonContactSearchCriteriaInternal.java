// Stand-in for the host platform's type of this name: the internal interface shared by contact search criteria.
package com.elnovio.pl.system.service.search;

import com.elnovio.pl.system.database.TableObject;

public interface CommonContactSearchCriteriaInternal extends CommonContactSearchCriteria {
  /** The join to the address table the search restricts, if the criteria keeps one. */
  TableObject getJoinToAddressTable();

  /** Makes the criteria ready for a search by distance (geocodes its center when needed). */
  void prepareForProximitySearch();
}

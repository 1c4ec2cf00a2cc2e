// Stand-in for the host platform's type of this name: the criteria definitions of the searches.
package com.elnovio.pl.system.service.search.config;

import gw.entity.IEntityType;
import gw.lang.reflect.IType;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SearchConfiguration {
  /** The configuration a plain start uses. */
  public static final SearchConfiguration DEFAULT = new SearchConfiguration();

  private final Map<List<IType>, CriteriaDef> _defs = new ConcurrentHashMap<>();

  /** Whether the criteria type has fields that restrict the target type. */
  public boolean hasCriteriaDef(IType criteriaType, IEntityType targetType) {
    return !findCriteriaDef(criteriaType, targetType).isEmpty();
  }

  public CriteriaDef findCriteriaDef(IType criteriaType, IEntityType targetType) {
    return _defs.computeIfAbsent(Arrays.asList(criteriaType, targetType), k -> new CriteriaDef((IEntityType) criteriaType, targetType));
  }
}

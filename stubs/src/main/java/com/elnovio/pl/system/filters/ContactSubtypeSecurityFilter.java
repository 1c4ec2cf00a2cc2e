// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.filters;

import com.elnovio._generated.security.ABContactPermKeys;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.database.impl.Condition;
import com.elnovio.pl.system.database.impl.QueryTable;

import entity.User;

import gw.entity.IEntityType;
import gw.internal.entity.Database;
import gw.pl.persistence.core.Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps contacts by their subtype: either only the subtypes of a type that the user may view, or
 * every subtype but the excluded ones.
 */
public class ContactSubtypeSecurityFilter implements QueryBasedQueryFilter {
  private final List<String> _subtypes = new ArrayList<>();
  private final boolean _exclude;

  /** The type and those of its subtypes whose contacts the user may view. */
  public ContactSubtypeSecurityFilter(IEntityType type, User user) {
    for (IEntityType subtype : type.getAllTypesInHierarchy()) {
      if (ABContactPermKeys.VIEW.hasPermission(user, subtype.getSubtypeTypeKey())) {
        _subtypes.add(subtype.getRelativeName());
      }
    }
    _exclude = false;
  }

  /** Every subtype but these. */
  public ContactSubtypeSecurityFilter(IEntityType[] excludedSubtypes) {
    for (IEntityType subtype : excludedSubtypes) {
      _subtypes.add(subtype.getRelativeName());
    }
    _exclude = true;
  }

  public boolean applyFilter(Object bean) {
    return _subtypes.contains(((Bean) bean).getIntrinsicType().getRelativeName()) != _exclude;
  }

  @SuppressWarnings("rawtypes")
  public Query filterQuery(Query query) {
    QueryTable table = query.getPrimaryTableObject().getQueryTable();
    table.getWhere().add(Condition.in(table.column(Database.SUBTYPE), _subtypes, _exclude));
    return query;
  }
}

// Stand-in for the host platform's query engine: one table of a query, with its joins and restrictions.
package com.elnovio.pl.system.database.impl;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

import java.util.ArrayList;
import java.util.List;

/**
 * A table in a select: the primary table, or one joined to its parent along a link (forward: the
 * row the parent's link points at; reverse: the rows whose link points back at the parent).
 */
public class QueryTable {
  final Select _select;
  final IEntityType _type;
  final QueryTable _parent;
  final IEntityPropertyInfo _link;
  final boolean _reverse;
  final List<QueryTable> _joins = new ArrayList<>();
  final Group _where = new Group(true);

  QueryTable(Select select, IEntityType type, QueryTable parent, IEntityPropertyInfo link, boolean reverse) {
    _select = select;
    _type = type;
    _parent = parent;
    _link = link;
    _reverse = reverse;
  }

  public IEntityType getType() {
    return _type;
  }

  public Select getSelect() {
    return _select;
  }

  /** The restrictions on this table; all are ANDed with the rest of the select. */
  public Group getWhere() {
    return _where;
  }

  /** Joins along the link: forward when this table's entity owns it, else back from the link's owner. */
  public QueryTable join(IEntityPropertyInfo link) {
    boolean forward = link.getOwnersType_Entity().getRootType().equals(_type.getRootType());
    IEntityType target = forward ? (IEntityType) link.getFeatureType() : link.getOwnersType_Entity();
    QueryTable joined = new QueryTable(_select, target, this, link, !forward);
    _joins.add(joined);
    return joined;
  }

  public Column column(String property) {
    return new Column(this, property);
  }
}

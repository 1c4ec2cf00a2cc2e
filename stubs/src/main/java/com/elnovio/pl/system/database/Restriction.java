// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.database;

import com.elnovio.commons.util.Relop;
import com.elnovio.pl.system.database.impl.Column;
import com.elnovio.pl.system.database.impl.Condition;
import com.elnovio.pl.system.database.impl.Group;
import com.elnovio.pl.system.database.impl.QueryImpl;
import com.elnovio.pl.system.database.impl.Select;

import gw.entity.IEntityPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.TypeKey;

/**
 * The restrictions of a table, ANDed; the branches made by createOrRestriction are ORed with each
 * other and the result ANDed with the rest. The boolean "bind" arguments only say how a database
 * would pass the value, so they change nothing here.
 */
public class Restriction {
  private final TableObject _table;
  private final Group _group;

  Restriction(TableObject table, Group group) {
    _table = table;
    _group = group;
  }

  public void compareEquals(IEntityPropertyInfo property, Object value, boolean bind) {
    _group.add(Condition.compare(column(property), gw.api.database.Relop.Equals, value, false));
  }

  public void compare(IEntityPropertyInfo property, Relop op, Object value, boolean bind) {
    _group.add(Condition.compare(column(property), op.getQueryRelop(), value, false));
  }

  public void compareStartsWith(IEntityPropertyInfo property, String value, boolean ignoreCase, boolean bind) {
    _group.add(Condition.match(column(property), Condition.Match.STARTS_WITH, value, ignoreCase));
  }

  /** Matches a string column as the mode (a StringCriterionMode: starts with, contains, equals) says. */
  public void compareStrings(IEntityPropertyInfo property, String value, TypeKey mode, boolean ignoreCase, boolean bind) {
    String code = mode.getCode().toLowerCase();
    Condition.Match match = code.startsWith("starts") ? Condition.Match.STARTS_WITH : code.equals("contains") ? Condition.Match.CONTAINS : Condition.Match.EQUALS;
    _group.add(Condition.match(column(property), match, value, ignoreCase));
  }

  /** A new branch, ORed with the other branches of this restriction. */
  public Restriction createOrRestriction() {
    return new Restriction(_table, _group.branches().add(new Group(true)));
  }

  /** Keeps the rows that some row of the link's entity points back at; returns that entity's table. */
  public TableObject reverseJoinThroughSubquery(ILinkPropertyInfo link) {
    Select sub = new Select(link.getOwnersType_Entity());
    sub.getPrimary().getWhere().add(Condition.compare(sub.getPrimary().column(link.getName()), gw.api.database.Relop.Equals, column("ID"), false));
    _group.add(Condition.exists(sub, false));
    return new TableObject(sub.getPrimary());
  }

  /** Keeps the rows whose column is among the values of the sub-query's column. */
  public void joinQueryAsSubselect(IEntityPropertyInfo property, IEntityPropertyInfo subqueryProperty, Query<?> subquery) {
    _group.add(Condition.in(column(property), ((QueryImpl<?>) subquery).getSelect(), subqueryProperty.getName(), false));
  }

  /** Keeps the rows whose column is not among the values of the sub-query's column. */
  public void joinQueryAsNotExistsSubselect(IEntityPropertyInfo property, IEntityPropertyInfo subqueryProperty, Query<?> subquery) {
    Condition in = Condition.in(column(property), ((QueryImpl<?>) subquery).getSelect(), subqueryProperty.getName(), false);
    _group.add(env -> !in.test(env));
  }

  private Column column(IEntityPropertyInfo property) {
    return column(property.getName());
  }

  private Column column(String name) {
    return _table.getQueryTable().column(name);
  }
}

// Stand-in for the host platform's type of this name.
package gw.api.database;

import com.elnovio.pl.system.database.impl.Group;
import com.elnovio.pl.system.database.impl.QueryTable;

/** The restrictions of an AND or OR group, handed to a BooleanExpression. */
public class Restriction<T> extends QueryBuilder<T> {
  Restriction(QueryTable table, Group group) {
    super(table, group);
  }
}

/*
 * Checks that field expressions, alone or combined with And and Or, restrict a query over all
 * ABContact rows to the rows they describe, and that blank expressions add no restriction. Each
 * case builds a fresh query, collects the table names its leaves use, attaches a join when one is
 * named, then applies the expression and reads the rows back.
 */
package gw.plugin.contact.findduplicates.querybuilder;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.ABCompany;
import entity.ABContact;
import entity.ABPerson;
import entity.Address;

import gw.api.database.GWIQueryBuilderCoreEnhancement;
import gw.api.database.Queries;
import gw.api.database.Query;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;

@SuppressWarnings({"unchecked", "rawtypes"})
class FieldExpressionTest extends StartedApplication {

  @Test
  void expressionsRestrictAnABContactQueryAsTheySayAndBlankOnesNotAtAll() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABPerson ann = person(bundle, "Ann", "Jones");
    ABPerson bob = person(bundle, "Bob", "Jones");
    // Shares Ann's first name but not her last, so name tests can tell a first-name match from a
    // last-name one.
    ABPerson smith = person(bundle, "Ann", "Smith");
    // The company makes four contacts in all, which is the count when nothing is restricted.
    new ABCompany(bundle).setName("Acme");
    ann.setPrimaryAddress(new Address(bundle));
    ann.getPrimaryAddress().setCity("Springfield");
    bundle.commit();

    FieldExpression bobJones = new AndCompositeFieldExpression(new FieldExpression[] {
        new StartsWithFieldExpression("FirstName", "bo"), new InFieldExpression("LastName", new Object[] {"Jones", "Doe"})});
    // With the third argument true, "SMITH" matches "Smith", so the Or yields Smith; "bo" matches
    // Bob as a prefix and Jones is in the list, so the And yields Bob.
    assertEquals(List.of(bob, smith), found(new OrCompositeFieldExpression(new FieldExpression[] {new EqualFieldExpression("LastName", "SMITH", true), bobJones}), null));
    // Without the true argument the same value finds nothing, so that match is case-sensitive.
    assertEquals(List.of(), found(new EqualFieldExpression("LastName", "SMITH"), null));
    // A whitespace-only value, an empty prefix and an empty list each leave the query open, so all
    // four contacts come back.
    assertEquals(4, found(new AndCompositeFieldExpression(new FieldExpression[] {
        new EqualFieldExpression("LastName", "  "), new StartsWithFieldExpression("FirstName", ""), new InFieldExpression("LastName", new Object[0])}), null).size());
    assertEquals(List.of(ann), found(new EqualFieldExpression("City", "PrimaryAddress", "springfield", true), "PrimaryAddress"));
  }

  /** The query's rows after the expression; its leaves naming the join get the joined table. */
  private static List<Object> found(FieldExpression expression, String join) {
    Query<ABContact> query = Queries.createQuery(ABContact.TYPE.get());
    Map<String, List<FieldExpression>> joins = new HashMap<>();
    expression.collectTableNames((Map) joins);
    if (join != null) {
      // The join name must be one that some leaf named, since get returns null otherwise; only the
      // first leaf listed under it is given the joined table.
      joins.get(join).get(0).setTable(GWIQueryBuilderCoreEnhancement.join(query, join));
    }
    expression.operate(query);
    List<Object> found = new ArrayList<>();
    query.select().forEach(found::add);
    return found;
  }

  private static ABPerson person(EntityBundleImpl bundle, String first, String last) {
    ABPerson person = new ABPerson(bundle);
    person.setFirstName(first);
    person.setLastName(last);
    return person;
  }
}

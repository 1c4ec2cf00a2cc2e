/*
 * Tests paged, sorted contact searches through the internal search spec and the web-service spec,
 * and paging of a document query result. Five people are committed, along with five documents
 * named after their first names. The searches then ask for a two-row page starting at row 1, under
 * different total and subtype options.
 */
package gw.api.webservice.addressbook.contactapi;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.ABContact;
import entity.ABContactSearchCriteria;
import entity.ABPerson;
import entity.Document;

import gw.api.database.Queries;
import gw.webservice.ab.ab900.abcontactapi.ABContactAPISubtypeFilter;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class ABContactSearchExecutorTest extends StartedApplication {

  @Test
  void returnsTheRequestedPageInSortOrderWithTheTotalAsAsked() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ABPerson[] people = new ABPerson[5];
    String[][] names = {{"Ann", "Jones"}, {"Bob", "Jones"}, {"Cy", "Adams"}, {"Di", "Brown"}, {"Ed", "Adams"}};
    for (int i = 0; i < names.length; i++) {
      people[i] = new ABPerson(bundle);
      people[i].setFirstName(names[i][0]);
      people[i].setLastName(names[i][1]);
      new Document(bundle).setName(names[i][0]);
    }
    bundle.commit();
    ABContactSearchCriteria criteria = new ABContactSearchCriteria(new EntityBundleImpl());
    criteria.setContactSubtype(typekey.ABContact.TC_ABPERSON);
    ABContactAPISearchSpec apiSpec = new ABContactAPISearchSpec();
    // Sorting by last name ascending and then first name descending orders the people as Ed Adams,
    // Cy Adams, Di Brown, Bob Jones, Ann Jones. Start row 1 with chunk size 2 picks Cy and Di, so
    // rows count from zero.
    apiSpec.setSortColumns(new ABContactSearchSortColumn[] {column("ABPerson.LastName", true), column("FirstName", false)});
    apiSpec.setStartRow(1);
    apiSpec.setChunkSize(2);
    ABContactSearchSpec spec = apiSpec.toABContactSearchSpec();

    ABContactSearchResult page = ABContactSearchExecutor.executeSearch(criteria, spec);
    assertArrayEquals(new ABContact[] {people[2], people[3]}, page.getResults());
    assertEquals(5, page.toABContactAPISearchResultHelper().getTotalResults());
    assertArrayEquals(page.getResults(), ABContactAPISearchExecutorHelper.executeSearch(criteria, apiSpec).getResults());
    // With this subtype filter, the web-service search is expected to report a total of zero.
    apiSpec.setSubtypeFilter(new ABContactAPISubtypeFilter(List.of(typekey.ABContact.TC_ABPERSON)));
    assertEquals(0, ABContactAPISearchExecutorHelper.executeSearch(criteria, apiSpec).getTotalResults());
    // Excluding the total leaves it at zero. Asking only for the count brings back the total of 5
    // and returns no result array.
    spec.setExcludeTotal(true);
    assertEquals(0, ABContactSearchExecutor.executeSearch(criteria, spec).getTotalResults());
    spec.setGetNumResultsOnly(true);
    assertEquals(5, ABContactSearchExecutor.executeSearch(criteria, spec).getTotalResults());
    assertNull(ABContactSearchExecutor.executeSearch(criteria, spec).getResults());

    ABContactDocumentSearchSpec documentSpec = new ABContactDocumentSearchSpec();
    documentSpec.setSortColumns(new ABContactSearchSortColumn[] {column("Name", false)});
    documentSpec.setChunkSize(2);
    // The five documents sorted by name descending, in chunks of 2, give Ed then Di, and the total
    // is still 5.
    ABContactDocumentSearchResult documents = ABContactDocumentSearchConverter.convert(Queries.createQuery(Document.TYPE.get()).select(), documentSpec);
    assertEquals(List.of(5, "Ed", "Di"), List.of(documents.getTotalResults(), documents.getResults()[0].getName(), documents.getResults()[1].getName()));
  }

  private static ABContactSearchSortColumn column(String beanPath, boolean ascending) {
    ABContactSearchSortColumn column = new ABContactSearchSortColumn();
    column.setBeanPath(beanPath);
    column.setAscending(ascending);
    return column;
  }
}

/*
 * Checks that the sample picker search returns two numbered results created in the same bundle as
 * the criteria that asked for them.
 */
package libraries;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.CustomPickerSearchCriteria;
import entity.CustomPickerSearchResult;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

class CustomPickerTest extends StartedApplication {

  @Test
  void sampleSearchGivesTwoResultsInTheCriteriasBundle() {
    CustomPickerSearchCriteria criteria = new CustomPickerSearchCriteria(new EntityBundleImpl());
    criteria.setTextColumn("any");
    // The criteria's text value is set, though the checks below do not depend on it.
    CustomPickerSearchResult[] results = CustomPicker.ExecuteSampleSearch(criteria);
    assertEquals(2, results.length);
    // Numbering starts at 1, so the second result is Result 2.
    assertEquals("Result 2 Name", results[1].getName());
    assertEquals("Result 1 Desc", results[0].getDescription());
    // Sharing the bundle lets results be used with the criteria without being added to another
    // bundle.
    assertSame(criteria.getBundle(), results[1].getBundle());
  }
}

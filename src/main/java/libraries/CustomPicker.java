/*
 * Sample picker search that logs the criteria's text column and returns two fixed results, built
 * through the criteria. The contents of the results do not depend on the criteria.
 */
package libraries;

import com.elnovio.ab.system.logging.ABLoggerCategory;

import entity.CustomPickerSearchCriteria;
import entity.CustomPickerSearchResult;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

import org.slf4j.Logger;

public class CustomPicker implements IGosuClassObject
{
  static {
    Bootstrap.init();
  }
  
  static final private Logger LOG = ABLoggerCategory.AB;
  
  /**
   * The constructor is package-private, and the search is static, so callers need no instance.
   */
  CustomPicker() {  
  }
  
  public static CustomPickerSearchResult[] ExecuteSampleSearch(CustomPickerSearchCriteria criteria) {
    // The null check protects only the log message. The next line dereferences criteria, so a null
    // criteria throws a NullPointerException after it is logged.
    LOG.info("Custom picker search got criteria: " + (criteria == null ? null : criteria.getTextColumn()));
    CustomPickerSearchResult result1 = criteria.createSearchResult();
    result1.setName("Result 1 Name");
    result1.setDescription("Result 1 Desc");
    CustomPickerSearchResult result2 = criteria.createSearchResult();
    result2.setName("Result 2 Name");
    result2.setDescription("Result 2 Desc");
    // The array size matches the two results created above.
    CustomPickerSearchResult[] arr = new CustomPickerSearchResult[2];
    arr[0] = result1;
    arr[1] = result2;
    return arr;
  }
  
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
  
}

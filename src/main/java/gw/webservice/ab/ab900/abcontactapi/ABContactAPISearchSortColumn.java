/*
 * Carries one sort column from the web service, a bean path and a nullable direction flag, and
 * converts it to the platform's ABContactSearchSortColumn.
 */
package gw.webservice.ab.ab900.abcontactapi;

import gw.api.webservice.addressbook.contactapi.ABContactSearchSortColumn;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

public final class ABContactAPISearchSortColumn implements IGosuClassObject {
  public String  BeanPath;
  public Boolean Ascending;

  static {
    Bootstrap.init();
  }

  /**
   * Converts this ABContactAPI version of ABContactSearchSortColumn to
   * ABContactSearchSortColumn.
   */
  public ABContactSearchSortColumn toABContactSearchSortColumn() {
    ABContactSearchSortColumn searchSortColumn = new ABContactSearchSortColumn();
    // The bean path is copied without any check, so a null value passes straight through.
    searchSortColumn.setBeanPath(this.BeanPath);
    // A null Ascending sorts descending, since it maps to false.
    searchSortColumn.setAscending(this.Ascending == null ? false : this.Ascending.booleanValue());
    return searchSortColumn;
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}

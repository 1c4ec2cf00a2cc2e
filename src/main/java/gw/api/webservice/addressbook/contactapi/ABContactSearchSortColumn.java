package gw.api.webservice.addressbook.contactapi;

import gw.lang.PublishInGosu;
import gw.pl.util.webservices.GWRemotable;

/**
 * One column a contact search is sorted by: the bean path of the column and its direction.
 */
@PublishInGosu
public class ABContactSearchSortColumn implements GWRemotable {
  private String _beanPath;
  private boolean _ascending;

  public String getBeanPath() {
    return _beanPath;
  }

  public void setBeanPath(String beanPath) {
    _beanPath = beanPath;
  }

  public boolean isAscending() {
    return _ascending;
  }

  public void setAscending(boolean ascending) {
    _ascending = ascending;
  }
}

/*
 * Supplies three filter options for a documents list: current, all and hidden documents. A caller
 * gets a ContactDocumentsFiltersClass from the outer set, then asks it for the filter array. Each
 * filter tests one Document in applyFilter and names itself with a localized display key in
 * toString.
 */
package gw.ab.document;

import com.elnovio.pl.system.filters.BeanBasedQueryFilter;

import entity.Document;

import gw.api.locale.DisplayKey;
import gw.lang.PublishInGosu;

import java.util.ArrayList;
import java.util.List;

@PublishInGosu
public class ContactDocumentsFilterSet {
  public ContactDocumentsFilterSet() {}

  public ContactDocumentsFiltersClass getContactDocumentsFilters() {
    return new ContactDocumentsFiltersClass();
  }

  public final class ContactDocumentsFiltersClass {
    /**
     * The array is always in the order current, all, hidden, and fresh filter objects are built on
     * each call.
     */
    public BeanBasedQueryFilter[] getFilterOptions() {
      final List<BeanBasedQueryFilter> filters = new ArrayList<BeanBasedQueryFilter>();
      filters.add(new CurrentFilter());
      filters.add(new AllFilter());
      filters.add(new HiddenFilter());

      return filters.toArray(new BeanBasedQueryFilter[filters.size()]);
    }
  }

  public static final class AllFilter
      implements BeanBasedQueryFilter {
    public boolean applyFilter(Object obj) {
      return true;
    }

    public String toString() {
      return DisplayKey.get("Web.ContactDetail.DocumentsLV.Filter.All");
    }
  }

  public static final class CurrentFilter
      implements BeanBasedQueryFilter {
    public boolean applyFilter(Object obj) {
      // The cast is unchecked, so any object that is not a Document throws ClassCastException; a
      // Document passes only when it is not obsolete.
      return !((Document) obj).isObsolete();
    }

    public String toString() {
      return DisplayKey.get("Web.ContactDetail.DocumentsLV.Filter.CurrentDocuments");
    }
  }

  public static final class HiddenFilter
      implements BeanBasedQueryFilter {
    public boolean applyFilter(Object obj) {
      return ((Document) obj).isObsolete();
    }

    public String toString() {
      return DisplayKey.get("Web.ContactDetail.DocumentsLV.Filter.HiddenDocuments");
    }
  }
}

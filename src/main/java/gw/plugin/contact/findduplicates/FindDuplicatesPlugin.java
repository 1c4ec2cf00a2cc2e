/*
 * Builds one OR match from the contact's name fields and its tax ID, and throws when that match is
 * too loose. It then runs the match as a query that leaves out the contact itself, pending creates
 * unless asked for, and filtered subtypes. The rows go through ABContactSearchExecutor.convert
 * with the spec, and each gets an exact flag from comparing every match field. The deprecated
 * overload converts its spec, delegates, and converts the result back.
 */
package gw.plugin.contact.findduplicates;

import entity.ABContact;
import entity.ABPerson;

import gw.api.contact.TooLooseContactDuplicateMatchCriteriaException;
import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.webservice.addressbook.contactapi.ABContactAPISearchResultHelper;
import gw.api.webservice.addressbook.contactapi.ABContactAPISearchSpec;
import gw.api.webservice.addressbook.contactapi.ABContactSearchExecutor;
import gw.api.webservice.addressbook.contactapi.ABContactSearchResult;
import gw.api.webservice.addressbook.contactapi.ABContactSearchSpec;
import gw.plugin.contact.IFindDuplicatesPlugin;
import gw.plugin.contact.findduplicates.querybuilder.AndCompositeFieldExpression;
import gw.plugin.contact.findduplicates.querybuilder.EqualFieldExpression;
import gw.plugin.contact.findduplicates.querybuilder.FieldExpression;
import gw.plugin.contact.findduplicates.querybuilder.OrCompositeFieldExpression;
import gw.plugin.contact.findduplicates.querybuilder.StartsWithFieldExpression;

import java.util.Objects;

import typekey.ContactCreationApprovalStatus;

/**
 * The default duplicate finder: other contacts with the same names (a person's last name, ignoring
 * case, and first name starting alike; a company's or place's name, ignoring case) or the same tax
 * ID, of any subtype but those the spec's filter names. A result is exact when all these fields
 * are equal.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class FindDuplicatesPlugin implements IFindDuplicatesPlugin {

  public ABContactSearchResult findDuplicates(ABContact contact, ABContactSearchSpec spec) {
    // TaxID is always last, and the name expressions are built from the fields before it: two for
    // a person, one otherwise.
    String[] fields = contact instanceof ABPerson ? new String[] {"LastName", "FirstName", "TaxID"} : new String[] {"Name", "TaxID"};
    FieldExpression[] names = new FieldExpression[fields.length - 1];
    boolean allNames = true;
    for (int i = 0; i < names.length; i++) {
      Object value = contact.getFieldValue(fields[i]);
      names[i] = fields[i].equals("FirstName") ? new StartsWithFieldExpression(fields[i], (String) value) : new EqualFieldExpression(fields[i], value, true);
      // If any name expression is not valid, the names part is dropped entirely and only the tax
      // ID can match.
      allNames &= names[i].isValid();
    }
    FieldExpression taxID = new EqualFieldExpression("TaxID", contact.getFieldValue("TaxID"));
    FieldExpression match = new OrCompositeFieldExpression(allNames ? new FieldExpression[] {new AndCompositeFieldExpression(names), taxID} : new FieldExpression[] {taxID});
    // Invalid means neither a usable names part nor a usable tax ID; the country is null when
    // there is no primary address.
    if (!match.isValid()) {
      throw new TooLooseContactDuplicateMatchCriteriaException(contact.getSubtype(), contact.getPrimaryAddress() == null ? null : contact.getPrimaryAddress().getCountry());
    }
    // A wide search covers every contact type, not only the contact's own.
    Query<ABContact> query = Queries.createQuery(spec.isWideSearch() ? ABContact.TYPE.get() : contact.getIntrinsicType());
    match.operate(query);
    // Keeps the contact from matching itself.
    GWISimpleQueryBuilderCoreEnhancement.compare(query, "ID", Relop.NotEquals, contact.getID());
    if (!spec.isIncludePendingCreates()) {
      GWISimpleQueryBuilderCoreEnhancement.compare(query, "CreateStatus", Relop.NotEquals, ContactCreationApprovalStatus.TC_PENDING_APPROVAL);
    }
    // The subtypes the caller's filter names are left out, as the search does.
    if (spec.getSubtypeFilter() != null) {
      for (typekey.ABContact subtype : spec.getSubtypeFilter().getSubtypes()) {
        GWISimpleQueryBuilderCoreEnhancement.compare(query, "Subtype", Relop.NotEquals, subtype);
      }
    }
    ABContactSearchResult result = ABContactSearchExecutor.convert(query.select(), spec);
    // Results can be null, and then no exact flags are set.
    if (result.getResults() != null) {
      boolean[] exact = new boolean[result.getResults().length];
      for (int i = 0; i < exact.length; i++) {
        exact[i] = true;
        // Uses plain equality on every field. A first name that only starts alike, such as "Jo"
        // against "John", makes the result not exact, and two null tax IDs count as equal.
        for (String field : fields) {
          exact[i] &= Objects.equals(contact.getFieldValue(field), result.getResults()[i].getFieldValue(field));
        }
      }
      result.setResultsExact(exact);
    }
    return result;
  }

  @Deprecated
  public ABContactAPISearchResultHelper findDuplicates(ABContact contact, ABContactAPISearchSpec spec) {
    return findDuplicates(contact, spec.toABContactSearchSpec()).toABContactAPISearchResultHelper();
  }
}

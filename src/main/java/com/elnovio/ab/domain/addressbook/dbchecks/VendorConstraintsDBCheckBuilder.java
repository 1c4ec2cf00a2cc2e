/*
 * Builds SQL checks that each select the IDs of contacts breaking a vendor rule, paired with the
 * message constant that describes that rule. buildConsistencyChecks registers all six checks,
 * while buildLoaderIntegrityChecks registers only the four that take a staging flag and builds
 * them with the flag set to true. Each buildSql_ method assembles its query in a fresh SqlBuilder
 * from entity type names, property names and typekey codes. makeSQLCheck wraps the query text with
 * its message and the ABContact type. The one shared instance is held in INSTANCE.
 */
package com.elnovio.ab.domain.addressbook.dbchecks;

import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.DBCheckBuilderBase;
import com.elnovio.pl.system.database.checker.SQLCheck;
import com.elnovio.pl.system.database.datamodel.DBStagingTable;
import com.elnovio.pl.system.database.datamodel.LoaderIntegrityCheckContainerContext;
import com.elnovio.pl.system.database.datamodel.LoaderSQLIntegrityCheck;

import entity.ABContact;
import entity.ABContactSpecialistService;
import entity.ABContactTag;

import java.util.Arrays;
import java.util.List;

import typekey.ContactTagType;
import typekey.VendorAvailabilityType;

public class VendorConstraintsDBCheckBuilder extends DBCheckBuilderBase {
    /**
     * The class declares no instance fields, so this one object can serve every caller.
     */
    public static final VendorConstraintsDBCheckBuilder INSTANCE = new VendorConstraintsDBCheckBuilder();

    /**
     * Each message constant is the error text of one check and is shared by the consistency and
     * loader variants of that check.
     */
    public static final String NonVendorsHaveNonNullVendorAvailability
            = "There are contacts that don't have the vendor tag and VendorAvailability is non-null";

    public static final String NonVendorsHaveServices
            = "There are contacts that have SpecialistServices and null VendorAvailability";

    public static final String NonVendorsHaveUnavailableMessage
            = "There are contacts that don't have the vendor tag and VendorUnavailableMessage is non-null";

    public static final String AvailableVendorsHaveUnavailableMessage
            = "There are contacts where VendorAvailability is not unavailable and VendorUnavailableMessage is non-null";

    public static final String VendorsHaveNullVendorAvailability
            = "There are contacts that have the vendor tag and VendorAvailability is null";

    public static final String ContactsHaveNonLeafServices
            = "There are contacts that have non-leaf services";

    @Override
    public void buildConsistencyChecks(ConsistencyCheckList consistencyCheckList) {
        // Both paths call the same query builders; only this flag differs, and it is handed to
        // each SqlBuilder.
        boolean staging = false;
        SQLCheck[] sqlChecks = {
            makeSQLCheck(buildSql_VendorsHaveNullVendorAvailability(staging), VendorsHaveNullVendorAvailability),
            makeSQLCheck(buildSql_NonVendorsHaveNonNullVendorAvailability(staging), NonVendorsHaveNonNullVendorAvailability),
            makeSQLCheck(buildSql_NonVendorsHaveUnavailableMessage(staging), NonVendorsHaveUnavailableMessage),
            makeSQLCheck(buildSql_AvailableVendorsHaveUnavailableMessage(staging), AvailableVendorsHaveUnavailableMessage),
            makeSQLCheck(buildSql_NonVendorsHaveServices(), NonVendorsHaveServices),
            makeSQLCheck(buildSql_ContactsHaveNonLeafServices(), ContactsHaveNonLeafServices),
        };
        buildConsistencyChecks(consistencyCheckList, Arrays.asList(sqlChecks));
    }

    @Override
    public void buildLoaderIntegrityChecks(DBStagingTable stagingTable, List<LoaderSQLIntegrityCheck> loaderSQLIntegrityChecks, LoaderIntegrityCheckContainerContext containerContext) {
        // Only the four flag-taking checks run during loading; the two services checks are built
        // only for the consistency path.
        boolean staging = true;
        SQLCheck[] sqlChecks = {
            makeSQLCheck(buildSql_VendorsHaveNullVendorAvailability(staging), VendorsHaveNullVendorAvailability),
            makeSQLCheck(buildSql_NonVendorsHaveNonNullVendorAvailability(staging), NonVendorsHaveNonNullVendorAvailability),
            makeSQLCheck(buildSql_NonVendorsHaveUnavailableMessage(staging), NonVendorsHaveUnavailableMessage),
            makeSQLCheck(buildSql_AvailableVendorsHaveUnavailableMessage(staging), AvailableVendorsHaveUnavailableMessage),
        };
        buildIntegrityChecks(loaderSQLIntegrityChecks, Arrays.asList(sqlChecks));
    }

    private SQLCheck makeSQLCheck(String sql, String error) {
        // Every check made here targets the ABContact type, and the remaining constructor
        // arguments are the same for all six checks.
        return new SQLCheck(sql, error, false, null, null, ABContact.TYPE.get(), null);
    }

    /**
     * The inner join with the tag table lists a contact once per vendor tag it has. For example, a
     * contact with a vendor tag and null VendorAvailability is selected, while one with the same
     * null but no vendor tag is not.
     */
    private String buildSql_VendorsHaveNullVendorAvailability(boolean staging) {
        SqlBuilder sb = new SqlBuilder(staging);
        sb.append("select c.").appendId();
        sb.append(" from ").append(ABContact.TYPE.get()).append(" c ");
        sb.append(" inner join ").append(ABContactTag.TYPE.get()).append(" t ");
        sb.append(" on c.").appendId().append(" = t.").append(ABContactTag.ABCONTACT_PROP.get());
        sb.append(" where t.").append(ABContactTag.TYPE_PROP.get()).append(" = ").append(ContactTagType.TC_VENDOR).append(" ");
        sb.append(" and c.").append(ABContact.VENDORAVAILABILITY_PROP.get()).append(" is null ");
        return sb.toString();
    }

    /**
     * The not exists subquery keeps only contacts with no vendor tag row, and of those it selects
     * the ones with a VendorAvailability value. A vendor-tagged contact with availability set is
     * excluded, and an untagged one with availability set is selected.
     */
    private String buildSql_NonVendorsHaveNonNullVendorAvailability(boolean staging) {
        SqlBuilder sb = new SqlBuilder(staging);
        sb.append("select c.").appendId();
        sb.append(" from ").append(ABContact.TYPE.get()).append(" c ");
        sb.append(" where not exists ( select 1 ");
        sb.append(" from ").append(ABContactTag.TYPE.get()).append(" t ");
        sb.append(" where t.").append(ABContactTag.TYPE_PROP.get()).append(" = ").append(ContactTagType.TC_VENDOR);
        sb.append(" and t.").append(ABContactTag.ABCONTACT_PROP.get()).append(" = c.").appendId().append(" ) ");
        sb.append(" and c.").append(ABContact.VENDORAVAILABILITY_PROP.get()).append(" is not null ");
        return sb.toString();
    }

    /**
     * Same shape as the availability query above, but it tests VendorUnavailableMessage instead.
     */
    private String buildSql_NonVendorsHaveUnavailableMessage(boolean staging) {
        SqlBuilder sb = new SqlBuilder(staging);
        sb.append("select c.").appendId();
        sb.append(" from ").append(ABContact.TYPE.get()).append(" c ");
        sb.append(" where not exists ( select 1 ");
        sb.append(" from ").append(ABContactTag.TYPE.get()).append(" t ");
        sb.append(" where t.").append(ABContactTag.TYPE_PROP.get()).append(" = ").append(ContactTagType.TC_VENDOR);
        sb.append(" and t.").append(ABContactTag.ABCONTACT_PROP.get()).append(" = c.").appendId().append(" ) ");
        sb.append(" and c.").append(ABContact.VENDORUNAVAILABLEMESSAGE_PROP.get()).append(" is not null ");
        return sb.toString();
    }

    /**
     * Needs no tag table: it selects contacts whose VendorAvailability differs from the
     * unavailable code while a message is present. Under SQL comparison rules a null
     * VendorAvailability does not satisfy the != test, so such rows are not selected here.
     */
    private String buildSql_AvailableVendorsHaveUnavailableMessage(boolean staging) {
        SqlBuilder sb = new SqlBuilder(staging);
        sb.append("select c.").appendId();
        sb.append(" from ").append(ABContact.TYPE.get()).append(" c ");
        sb.append(" where c.").append(ABContact.VENDORAVAILABILITY_PROP.get()).append(" != ").append(VendorAvailabilityType.TC_UNAVAILABLE);
        sb.append(" and c.").append(ABContact.VENDORUNAVAILABLEMESSAGE_PROP.get()).append(" is not null ");
        return sb.toString();
    }

    /**
     * Takes no staging flag and always builds with false. The join yields one row per service of a
     * contact whose VendorAvailability is null, so a contact with three services is listed three
     * times.
     */
    private String buildSql_NonVendorsHaveServices() {
        SqlBuilder sb = new SqlBuilder(false);
        sb.append("select c.").appendId();
        sb.append(" from ").append(ABContact.TYPE.get()).append(" c ");
        sb.append(" inner join ").append(ABContactSpecialistService.TYPE.get()).append(" s ");
        sb.append(" on c.").appendId().append(" = s.").append(ABContactSpecialistService.ABCONTACT_PROP.get());
        sb.append(" where c.").append(ABContact.VENDORAVAILABILITY_PROP.get()).append(" is null ");
        return sb.toString();
    }

    /**
     * Also built only with false. It selects the contact column of every contact-service row whose
     * service ID matches a ForeignEntityID in the parent table, whose table and column are named
     * here as literals.
     */
    private String buildSql_ContactsHaveNonLeafServices() {
        String specialistServiceParentTable = "ab_spclstsvcparent";
        String foreignEntityIDColumn = "ForeignEntityID";
        SqlBuilder sb = new SqlBuilder(false);
        sb.append("select cs.").append(ABContactSpecialistService.ABCONTACT_PROP.get());
        sb.append(" from ").append(ABContactSpecialistService.TYPE.get()).append(" cs ");
        sb.append(" inner join ").append(specialistServiceParentTable).append(" p ");
        sb.append(" on cs.").append(ABContactSpecialistService.SPECIALISTSERVICE_PROP.get()).append(" = p.").append(foreignEntityIDColumn);
        return sb.toString();
    }
}

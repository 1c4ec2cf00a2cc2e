/*
 * Builds and runs a database query for address book contacts from criteria kept on an owning
 * ABContactSearchCriteria bean, acting as a proxy whose plain getters and setters delegate to that
 * owner. initNew loads search-configuration criteria definitions for the contact type hierarchy,
 * the address and the related-contact criteria, and creates the helper Address and
 * related-criteria beans. Each performSearch overload funnels into _performSearch, which validates
 * and prepares the owner, builds a query on the chosen subtype, applies external and per-user
 * filters, and adds one restriction group per criterion. The result is either a plain query
 * processor or a proximity search delegated to the proximity parameters. Searching reads the
 * definition maps and address definition, so initNew or copyInstanceVariables must have filled
 * them first.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.google.common.collect.Lists;
import com.elnovio.ab.system.dependency.ABDependencies;
import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;
import com.elnovio.commons.entity.type2.ISearchDenormPropertyInfoInternal;
import com.elnovio.pl.domain.contact.config.ContactRelationshipAccessor;
import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.database.Restriction;
import com.elnovio.pl.system.database.TableObject;
import com.elnovio.pl.system.database.TableObjectColumn;
import com.elnovio.pl.system.database.impl.QueryImpl;
import com.elnovio.pl.system.database.metadata.TableMetadata;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;
import com.elnovio.pl.system.filters.ContactSubtypeSecurityFilter;
import com.elnovio.pl.system.filters.ContactTagSecurityFilter;
import com.elnovio.pl.system.filters.QueryBasedQueryFilter;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.service.search.config.CriteriaDef;
import com.elnovio.pl.system.service.search.config.SearchConfiguration;

import entity.ABContact;
import entity.ABContactContact;
import entity.ABContactSearchCriteria;
import entity.ABContactSearchCriteriaSpecialistService;
import entity.ABContactSearchCriteriaTag;
import entity.ABContactSpecialistService;
import entity.ABContactTag;
import entity.ABUserContact;
import entity.Address;
import entity.KeyableBean;
import entity.ProximitySearchParameters;
import entity.RelatedABContactSearchCriteria;
import entity.SpecialistService;
import entity.User;

import gw.api.contact.TooLooseContactSearchCriteriaException;
import gw.api.database.IQueryBeanResult;
import gw.api.database.QueryHints;
import gw.api.system.PLConfigParameters;
import gw.api.util.TypeUtil;
import gw.api.webservice.addressbook.contactapi.ABContactSearchSpecWithoutPaging;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.entity.TypeKey;
import gw.lang.reflect.IType;
import gw.lang.reflect.ITypeInfo;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Bean;
import gw.plugin.contact.ValidateABContactSearchCriteriaPlugin;
import gw.plugin.contact.ValidateABContactSearchCriteriaPluginResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import typekey.ContactBidiRel;
import typekey.ContactCreationApprovalStatus;
import typekey.ContactRel;
import typekey.ContactTagType;
import typekey.State;
import typekey.VendorType;

import static com.elnovio.ab.system.internal.InternalMethods.asABContactSearchCriteriaInternal;
import static com.elnovio.ab.system.internal.InternalMethods.asRelatedABContactSearchCriteriaInternal;
import static com.elnovio.pl.system.internal.InternalMethods.asAddressInternal;
import static com.elnovio.pl.system.internal.InternalMethods.asBundleInternal;
import static com.elnovio.pl.system.internal.InternalMethods.asIEntityPropInfoInternal;
import static com.elnovio.pl.system.internal.InternalMethods.asKeyableBeanInternal;
import static com.elnovio.pl.system.internal.InternalMethods.asProximitySearchParametersInternal;

/**
 * Internal search criteria
 */
@SuppressWarnings({"RedundantIfStatement", "UnusedDeclaration"})
public class ABContactSearchCriteriaImpl extends AbstractVersionableBeanProxy implements ABContactSearchCriteriaInternal {

  // Apart from the four fields declared below, all criteria state is read from and written to the
  // owner bean passed here.
  public ABContactSearchCriteriaImpl(ABContactSearchCriteria owner) {
    super(owner);
  }

  @Override
  protected ABContactSearchCriteria getOwner() {
    // The cast holds because the constructor only ever hands an ABContactSearchCriteria to the
    // superclass.
    return (ABContactSearchCriteria) super.getOwner();
  }

  // Holds only those types in the ABContact hierarchy for which the search configuration defines
  // criteria. At search time it is looked up for the chosen subtype and then each supertype, and
  // missing entries are skipped.
  private Map<IType, CriteriaDef> _contactCriteriaDefsByType;

  // Decides whether any address field was entered, and if so adds the address restrictions on the
  // joined primary address table.
  private CriteriaDef _addressCriteriaDef;

  // Keyed like the contact map, but its definitions come from the related-contact criteria's
  // intrinsic type. It is used only when related-contact criteria are set without naming a
  // specific related contact.
  private Map<IType, CriteriaDef> _relatedContactCriteriaDefsByType;

  // Subtypes that getAvailableSubtypes leaves out. Arrays.asList gives a fixed-size list, so it
  // cannot be added to.
  private List<IEntityType> excludedABContactSubtypes = Arrays.asList(ABUserContact.TYPE.get());

  @Override
  public IQueryBeanResult performSearch(boolean isClearBundle) {
    // With no filter and no spec, no remote subtype filter applies and contacts pending creation
    // approval are excluded.
    return _performSearch(isClearBundle, null, null);
  }

  @Override
  public IQueryBeanResult performSearch(boolean isClearBundle, ABContactSearchSpecWithoutPaging searchSpec) {

    // searchSpec must be non-null here, because its subtype filter is read without a null check.
    // The subtypes it names become entity types for a ContactSubtypeSecurityFilter, which is
    // applied before the current user's own filters.
    ContactSubtypeSecurityFilter remoteContactSubtypeFilter = null;
    if (searchSpec.getSubtypeFilter() != null) {
      IEntityType[] excludedSubtypes = transformContactSubtypesToEntityTypes(searchSpec.getSubtypeFilter().getSubtypes());
      remoteContactSubtypeFilter = new ContactSubtypeSecurityFilter(excludedSubtypes);
    }
    return _performSearch(isClearBundle, remoteContactSubtypeFilter, searchSpec);
  }

  @Override
  @Deprecated
  public IQueryBeanResult<ABContact> performSearch(boolean isClearBundle, QueryBasedQueryFilter filter) {
    // Runs the same pipeline with a caller-supplied filter and no spec, so only approved contacts
    // are returned.
    return _performSearch(isClearBundle, filter, null);
  }

  @Override
  public typekey.ABContact[] getAvailableSubtypes(IType requiredContactType) {
    // The caller must pass an entity type; any other IType fails this cast with a
    // ClassCastException.
    IEntityType contactType = (IEntityType) requiredContactType;

    List<typekey.ABContact> retList = new ArrayList<>();
    // Add the type itself.  Note that the type itself might not be the basic ABContact, but it might just as well be.
    retList.add((typekey.ABContact) contactType.getSubtypeTypeKey());

    // Then add all subtypes, except the ones we've chosen to exclude
    for (IEntityType subtype : contactType.getAllSubtypes()) {
      // Only descendants are checked against the exclusion list. The requested type itself is
      // always added first, so asking for ABUserContact still returns ABUserContact; asking for
      // ABContact returns ABContact followed by every subtype except ABUserContact.
      if (!excludedABContactSubtypes.contains(subtype)) {
        retList.add((typekey.ABContact) subtype.getSubtypeTypeKey());
      }
    }

    return retList.toArray(new typekey.ABContact[retList.size()]);
  }

  @Override
  public IType getContactSubtypeType() {

    // Returns null when no subtype is chosen, unlike getContactSubtypeIntrinsicType, which falls
    // back to the ABContact root type.
    if (getContactSubtype() == null) {
      return null;
    }

    return getContactSubtype().getEntityType();
  }

  @Override
  public void setSearchableContactSubtype(TypeKey type) {
    // The key must come from the ABContact typelist; a key from any other typelist fails the cast.
    setContactSubtype((typekey.ABContact) type);
  }

  private void setContactSubtype(typekey.ABContact value) {
    getOwner().setContactSubtype(value);
  }

  @Override
  public boolean isProximitySearch(){
    ProximitySearchParameters psp = getProximitySearchParameters();
    // A missing parameter bean yields false rather than an exception, which lets
    // isValidProximitySearch dereference the parameters after this check.
    return psp != null && psp.isSearchValid();
  }

  @Override
  public void initNew() {
    // for contact criteria elements
    SearchConfiguration searchConfiguration = PLDependencies.getSearchConfiguration();
    // The order of steps matters: the related-criteria bean set below must exist before the last
    // loop reads its intrinsic type.
    _contactCriteriaDefsByType = new HashMap<>();

    List<IEntityType> types = getContactTypes();
    for (IEntityType type : types) {
      // Types without a definition are never put in the map. Each definition that is found is
      // initialized against the owner once, as it is stored.
      if (searchConfiguration.hasCriteriaDef(getIntrinsicType(), type)) {
        CriteriaDef criteriaDef = searchConfiguration.findCriteriaDef(getIntrinsicType(), type);
        criteriaDef.initializeCriteria(getOwner());
        _contactCriteriaDefsByType.put(type, criteriaDef);
      }
    }

    // Unlike the contact loop, this looks up the address definition without a hasCriteriaDef
    // check.
    _addressCriteriaDef = searchConfiguration.findCriteriaDef(Address.TYPE.get(), Address.TYPE.get());
    _addressCriteriaDef.initializeCriteria(getOwner());

    // The proximity center and the criteria address are new Address beans in the owner's bundle,
    // each with its country cleared and marked as not persisting.
    setProximitySearchCenter(Address.TYPE.newInstance(getBundle()));
    getProximitySearchCenter().setCountry(null);
    asAddressInternal(getProximitySearchCenter()).markAsNotPersisting();

    setAddress(Address.TYPE.newInstance(getBundle()));
    getAddress().setCountry(null);
    asAddressInternal(getAddress()).markAsNotPersisting();

    // Must run before the loop below, since getRelatedEntityIntrinsicType reads this bean.
    setRelatedABContactSearchCriteria(RelatedABContactSearchCriteria.TYPE.newInstance(getBundle()));

    _relatedContactCriteriaDefsByType = new HashMap<>();
    for (IEntityType type : types) {
      if (searchConfiguration.hasCriteriaDef((IEntityType) getRelatedEntityIntrinsicType(), type)) {
        CriteriaDef criteriaDef = searchConfiguration.findCriteriaDef((IEntityType) getRelatedEntityIntrinsicType(), type);
        criteriaDef.initializeCriteria(getOwner());
        _relatedContactCriteriaDefsByType.put(type, criteriaDef);
      }
    }
  }

  private void setRelatedABContactSearchCriteria(RelatedABContactSearchCriteria value) {
    getOwner().setRelatedABContactSearchCriteria(value);
  }


  @Override
  public TableObject getJoinToAddressTable() {
    // No address join is exposed here; the primary address join is built inside
    // addPrimaryAddressRestrictions instead.
    return null;
  }

  @Override
  public boolean isValidProximitySearch() {
    ProximitySearchParameters proximitySearchParameters = getProximitySearchParameters();
    Address proximitySearchCenter = getProximitySearchCenter();

    // isProximitySearch is checked first, so the parameters are only dereferenced once they are
    // known to be non-null. The search then counts as valid if the parameters already hold a
    // geocode, or if the center address is complete enough to be geocoded.
    return this.isProximitySearch() && ( proximitySearchParameters.containsValidGeocodeForSearch() ||
      proximitySearchCenter != null && asAddressInternal(proximitySearchCenter).isSufficientlyCompleteToGeocode() );
  }


  @Override
  public void setCity(String value) {
    // These three setters fill the criteria address, not the proximity center, and rely on initNew
    // having created that address.
    getAddress().setCity(value);
  }

  @Override
  public void setState(typekey.State value) {
    getAddress().setState(value);
  }

  @Override
  public void setPostalCode(String value) {
    getAddress().setPostalCode(value);
  }

  @Override
  public void prepareForProximitySearch() {
    ProximitySearchParameters proximitySearchParameters = getProximitySearchParameters();

    // Invalid parameters are rejected with a localized message before any geocoding is tried.
    if (!proximitySearchParameters.isSearchValid()) {
      throw new IllegalArgumentException(new DisplayKey("Java.ProximitySearch.Invalid").localize());
    }

    // Geocoding runs only when the parameters lack a usable geocode. The center's spatial point is
    // copied into the parameters, and assertAddress then requires a non-null center that was
    // geocoded successfully and carries a geocode status.
    if (!proximitySearchParameters.containsValidGeocodeForSearch()) {
      Address proximitySearchCenterAddress = getProximitySearchCenter();

      asAddressInternal(proximitySearchCenterAddress).geocodeForProximitySearch();
      proximitySearchParameters.setSpatialPoint(proximitySearchCenterAddress.getSpatialPoint());

      assertAddress(proximitySearchCenterAddress);
    }
  }

  @Override
  public void copyInstanceVariables(Bean source) {
    super.copyInstanceVariables(source);
    // Takes the source's definitions as its internal getters return them, so a copy can search
    // without running initNew again.
    _addressCriteriaDef = asABContactSearchCriteriaInternal(((ABContactSearchCriteria) source)).getAddressCriteriaDef();
    _contactCriteriaDefsByType = asABContactSearchCriteriaInternal(((ABContactSearchCriteria) source)).getContactCriteriaDefsByType();
    _relatedContactCriteriaDefsByType = asABContactSearchCriteriaInternal(((ABContactSearchCriteria) source)).getRelatedContactCriteriaDefsByType();
  }

  @Override
  public CriteriaDef getAddressCriteriaDef() {
    return _addressCriteriaDef;
  }

  @Override
  public Map<IType, CriteriaDef> getContactCriteriaDefsByType() {
    return _contactCriteriaDefsByType;
  }

  @Override
  public Map<IType, CriteriaDef> getRelatedContactCriteriaDefsByType() {
    return _relatedContactCriteriaDefsByType;
  }

  private IType getRelatedEntityIntrinsicType() {
    // Depends on the related-criteria bean that initNew creates; before that, the getter returns
    // null and this call fails.
    return getRelatedABContactSearchCriteria().getIntrinsicType();
  }

  private IQueryBeanResult<ABContact> _performSearch(boolean isClearBundle, QueryBasedQueryFilter filter, ABContactSearchSpecWithoutPaging searchSpec) {
    // Runs first, so validation errors are thrown before any query is built, and the owner's
    // denormalized address fields are filled before the configured restrictions read them.
    beforeSearch(isClearBundle, searchSpec);

    // validateMinimumCriteria has already rejected a null subtype, so the ABContact fallback is
    // not reached here.
    Query<ABContact> query = new QueryImpl(getContactSubtypeIntrinsicType(getContactSubtype()));
    // Each filter returns the query that is used from then on. The primary table is therefore
    // fetched only after both filter steps, so that every later restriction lands on the filtered
    // query.
    query = applyExternalSubtypeFilter(filter, query);
    query = applySubtypeAndTagFiltersForUser(query);
    TableObject contactTable  = query.getPrimaryTableObject();

    addRelatedContactRestrictions( contactTable );

    addContactRestrictionsFromSearchConfig(contactTable, getContactSubtypeIntrinsicType(getContactSubtype()));

    addOrganizationNameRestriction(contactTable);
    addPreferredVendorsRestriction(contactTable);
    addPrimaryAddressRestrictions(contactTable);
    addTagRestriction(contactTable);
    addSpecialistServiceRestriction(contactTable);
    addPendingCreateRestriction(contactTable, searchSpec);

    // A proximity search may geocode the center and throw. It adds a SQL Server index hint on the
    // spatial denorm column and hands the query, that column and the bean path to the proximity
    // parameters. Otherwise the plain query processor is returned.
    if (isProximitySearch()) {
      prepareForProximitySearch();
      String beanPathToSpatialColumn = "ABContact.SpatialPointDenorm";
      TableObjectColumn column = contactTable.getColumn(ABContact.SPATIALPOINTDENORM_PROP.get());
      query.addHint(QueryHints.createSQLServerQueryTableIndexHint(contactTable, new String[] {TableMetadata.getColumnName(column.getProperty())}, new boolean[] {true}));

      return asProximitySearchParametersInternal(getProximitySearchParameters()).performSearch(
        (QueryImpl<?>)query, column, beanPathToSpatialColumn);
    }

    return query.getProcessor();
  }

  private void addRelatedContactRestrictions (TableObject contactTable) {

    // Only a related-criteria bean with at least one changed property adds restrictions; an
    // untouched one leaves the query unchanged.
    if (getRelatedABContactSearchCriteria().getChangedProperties().size() > 0) {

      RelatedABContactSearchCriteria relatedContactCriteria = getRelatedABContactSearchCriteria();
      ContactBidiRel roleToRelatedContact = relatedContactCriteria.getRoleOfRelatedContact();

      if (roleToRelatedContact != null) { // we specified a role

        ContactRelationshipAccessor accessor = ABDependencies.getAddressBookConfiguration().getContactRelationshipConfig().getAccessor(roleToRelatedContact);
        ContactRel contactRel = accessor.getContactRel();

        // Find the corresponding ABContactContact row where this contact FK's in either the Source or Related Contact,
        // based on whether the related contact plays the forward role.

        TableObject relatedContactTable;

        // In the forward case, the query requires a relationship row of the given ContactRel with
        // this contact as source, then restricts the related contact at its other end. In the
        // reverse case, this contact is the related end and the source is restricted.
        if (accessor.isForward()) {
          TableObject abContactContactTable = contactTable.getRestriction().reverseJoinThroughSubquery(ABContactContact.SRCABCONTACT_PROP.get());
          abContactContactTable.getRestriction().compareEquals(ABContactContact.REL_PROP.get(), contactRel, false);
          relatedContactTable = abContactContactTable.join(ABContactContact.RELABCONTACT_PROP.get());
        } else {
          TableObject abContactContactTable = contactTable.getRestriction().reverseJoinThroughSubquery(ABContactContact.RELABCONTACT_PROP.get());
          abContactContactTable.getRestriction().compareEquals(ABContactContact.REL_PROP.get(), contactRel, false);
          relatedContactTable = abContactContactTable.join(ABContactContact.SRCABCONTACT_PROP.get());
        }
        addRelatedContactTableRestrictions(relatedContactTable);

      } else { // else add restrictions for both

        // With no role, either direction may match: source-to-related or related-to-source. No
        // ContactRel is compared in either branch, so a relationship of any kind qualifies.
        Restriction source = contactTable.getRestriction().createOrRestriction();
        Restriction target = contactTable.getRestriction().createOrRestriction();

        TableObject sourceABContactContactTable = source.reverseJoinThroughSubquery(ABContactContact.SRCABCONTACT_PROP.get());
        TableObject forward = sourceABContactContactTable.join(ABContactContact.RELABCONTACT_PROP.get());
        addRelatedContactTableRestrictions(forward);


        TableObject targetABContactContactTable = target.reverseJoinThroughSubquery(ABContactContact.RELABCONTACT_PROP.get());
        TableObject backward = targetABContactContactTable.join(ABContactContact.SRCABCONTACT_PROP.get());
        addRelatedContactTableRestrictions(backward);

      }
    }
  }

  private void addRelatedContactTableRestrictions(TableObject relatedContactTable) {

    RelatedABContactSearchCriteria relatedContactCriteria = getRelatedABContactSearchCriteria();

    // Naming a specific related contact narrows the match to its ID alone, and the configured
    // related-contact criteria are not applied.
    if (relatedContactCriteria.getRelatedContact() != null) {
      relatedContactTable.getRestriction().compareEquals(ABContact.ID_PROP.get(), asRelatedABContactSearchCriteriaInternal(getRelatedABContactSearchCriteria()).getRelatedContactID(), false);
    } else {
      addRelatedContactRestrictionsFromSearchConfig(relatedContactTable, relatedContactCriteria.getContactSubtype());
    }

  }

  private void addRelatedContactRestrictionsFromSearchConfig(TableObject contact, typekey.ABContact subtype) {
    // Walks from the related subtype up through its supertypes, starting at ABContact when no
    // subtype is set. It casts the table to each level so that subtype columns can be addressed.
    for (IType type = getContactSubtypeIntrinsicType(subtype); type != null && type instanceof IEntityType; type = type.getSupertype()) {
      CriteriaDef criteriaDef = _relatedContactCriteriaDefsByType.get(type);
      if (criteriaDef != null) {
        criteriaDef.addToRestriction(contact.cast((IEntityType) type), getRelatedABContactSearchCriteria());
      }
    }
  }

  private RelatedABContactSearchCriteria getRelatedABContactSearchCriteria() {
    return getOwner().getRelatedABContactSearchCriteria();
  }

  private void addOrganizationNameRestriction(TableObject contactTable) {
    // Applies only when the searched subtype is ABPerson or one of its subtypes and an
    // organization name is given. A contact then qualifies when it has an EMPLOYER relationship as
    // source, and the employer's name starts with the given value; for example, "Ab" matches an
    // employer named "Abc Ltd".
    boolean isPerson = TypeUtil.isNominallyOrStructurallyAssignable(typekey.ABContact.TC_ABPERSON.getEntityType(), getContactSubtypeIntrinsicType(getContactSubtype()));
    if (isPerson && getOrganizationName() != null) {

      TableObject personEmployerTable = contactTable.getRestriction().reverseJoinThroughSubquery(ABContactContact.SRCABCONTACT_PROP.get());
      personEmployerTable.getRestriction().compareEquals(ABContactContact.REL_PROP.get(), ContactRel.TC_EMPLOYER, false);
      TableObject employerTable = personEmployerTable.join(ABContactContact.RELABCONTACT_PROP.get());
      employerTable.getRestriction().compareStartsWith(ABContact.NAME_PROP.get(), getOrganizationName(), true, false);
    }
  }

  private String getOrganizationName() {
    return getOwner().getOrganizationName();
  }

  private void addPreferredVendorsRestriction(TableObject contactTable) {
    // A null flag counts as false, so no restriction is added.
    if (Boolean.TRUE.equals(isPreferredVendors())) {
      contactTable.getRestriction().compareEquals(ABContact.PREFERRED_PROP.get(), Boolean.TRUE, false);
    }
  }

  private Boolean isPreferredVendors() {
    return getOwner().isPreferredVendors();
  }

  private void addPrimaryAddressRestrictions(TableObject contactTable) {
    // Joins and restricts the primary address only when the address definition reports that some
    // criterion on the owner's address is set.
    if (_addressCriteriaDef.isSet(getOwner().getAddress())) {
      TableObject addressTable = contactTable.join(ABContact.PRIMARYADDRESS_PROP.get());
      _addressCriteriaDef.addToRestriction(addressTable, getOwner().getAddress());
    }
  }

  private String maybeGetFieldValue(Bean criteria, ITypeInfo typeInfo, String fieldName) {
    IColumnPropertyInfo fieldProperty = (IColumnPropertyInfo) typeInfo.getProperty(fieldName);
    // Returns null when the type has no property of that name. A found property must be a column
    // property holding a String, or a cast fails.
    return fieldProperty != null ? (String) criteria.getFieldValue(fieldProperty) : null;
  }

  private void beforeSearch(boolean isClearBundle, ABContactSearchSpecWithoutPaging searchSpec) {
    validateMinimumCriteria(searchSpec);

    // Only beans that can be persisted are evicted; beans that cannot persist stay in the bundle.
    if (isClearBundle) {
      // Evict only the beans that can be persisted to the database.
      for (KeyableBean bean : asBundleInternal(getBundle()).getBeansInBundle()) {
        if (asKeyableBeanInternal(bean).canPersistToDatabase()) {
          asBundleInternal(getBundle()).evict(bean.getID());
        }
      }
    }

    // Clearing the country before the denorm copy below keeps country out of the copied address
    // values.
    if (Boolean.TRUE.equals(isIgnoreCountry()) && getAddress() != null) {
      getAddress().setCountry(null);
    }

    for (ISearchDenormPropertyInfoInternal propertyInfo : getSearchColumns()) {
      if (getOwner().getIntrinsicType().getTypeInfo().getProperty(propertyInfo.getName()) != null) {
        // Each denorm column takes the address field whose name lacks "Denorm"; for example, a
        // property named "CityDenorm" receives the address's "City" value. This happens only when
        // the owner's type declares a property with the same name as the denorm column.
        getOwner().setFieldValue(propertyInfo.getName(), getAddress().getFieldValue(propertyInfo.getName().replace("Denorm", "")));
      }
    }
  }

  private Boolean isIgnoreCountry() {
    return getOwner().isIgnoreCountry();
  }

  private List<ISearchDenormPropertyInfoInternal> getSearchColumns() {
    List<ISearchDenormPropertyInfoInternal> searchColumns = Lists.newArrayList();
    // Collects the search-denorm properties of the entity that declares PrimaryAddress, keeping
    // only those whose source object property is PrimaryAddress.
    Iterator<IEntityPropertyInfo> entityProperties = ABContact.PRIMARYADDRESS_PROP.get().getOwnersType_Entity().getEntityProperties();
    while (entityProperties.hasNext()) {
      IEntityPropInfoInternal property = asIEntityPropInfoInternal(entityProperties.next());
      if (property instanceof ISearchDenormPropertyInfoInternal) {
        ISearchDenormPropertyInfoInternal searchProperty = (ISearchDenormPropertyInfoInternal) property;
        if (ABContact.PRIMARYADDRESS_PROP.get().equals(searchProperty.getSourceObjectProperty())) {
          searchColumns.add(searchProperty);
        }
      }
    }
    return searchColumns;
  }

  private void validateMinimumCriteria(ABContactSearchSpecWithoutPaging searchSpec) {
    // A search must name a subtype; without one, this fails before the plugin is consulted.
    if (getContactSubtype() == null) {
      throw new IllegalStateException("ABContactSearchCriteria.Subtype is null.  Cannot perform search.");
    }

    // The plugin is optional. When it is enabled and reports the criteria invalid, its error
    // message is raised as a TooLooseContactSearchCriteriaException.
    if (PLDependencies.getPluginConfig().isPluginEnabled(ValidateABContactSearchCriteriaPlugin.class)) {
      ValidateABContactSearchCriteriaPlugin plugin = (ValidateABContactSearchCriteriaPlugin) PLDependencies.getPluginConfig().getPlugin(ValidateABContactSearchCriteriaPlugin.class);
      ValidateABContactSearchCriteriaPluginResult pluginResult = plugin.validateCanSearch(getOwner(), searchSpec);
      if (!pluginResult.isValid()) {
        throw new TooLooseContactSearchCriteriaException(pluginResult.getErrorMessage());
      }
    }
  }

  private typekey.ABContact getContactSubtype() {
    return getOwner().getContactSubtype();
  }

  private Query<ABContact> applyExternalSubtypeFilter(QueryBasedQueryFilter filter, Query<ABContact> query) {
    if (filter != null) {
      query = filter.filterQuery(query);
    }
    return query;
  }

  private Query<ABContact> applySubtypeAndTagFiltersForUser(Query<ABContact> query) {
    // Only when searches are restricted to permitted items does the current user get a subtype
    // filter for the searched subtype, followed by a tag filter.
    if (PLConfigParameters.RestrictSearchesToPermittedItems.getValue()) {
      User user = PLDependencies.getCommonDependencies().getCurrentUser();
      ContactSubtypeSecurityFilter subtypeFilter = new ContactSubtypeSecurityFilter(getContactSubtypeIntrinsicType(getContactSubtype()), user);
      query = subtypeFilter.filterQuery(query);
      ContactTagSecurityFilter tagFilter = new ABContactTagSecurityFilter(user);
      query = tagFilter.filterQuery(query);
    }
    return query;
  }

  private void addContactRestrictionsFromSearchConfig(TableObject contact, IType type) {
    // Walks from the searched type up to the root, so a subtype gets its own criteria plus every
    // inherited level's criteria. For example, an ABPerson search applies the ABPerson definition
    // and then the ABContact definition, each on the same uncast table.
    for (; type != null; type = type.getSupertype()) {
      CriteriaDef criteriaDef = _contactCriteriaDefsByType.get(type);
      if (criteriaDef != null) {
        criteriaDef.addToRestriction(contact, getOwner());
      }
    }
  }


  private IEntityType getContactSubtypeIntrinsicType(typekey.ABContact contactSubtype) {
    // A null subtype means the whole hierarchy, rooted at ABContact.
    if (contactSubtype == null) {
      return ABContact.TYPE.get();
    } else {
      return contactSubtype.getEntityType();
    }
  }

  private List<IEntityType> getContactTypes() {
    List<IEntityType> abContactSubtypes = new ArrayList<>();
    addTypeAndSubtypes(abContactSubtypes, ABContact.TYPE.get());
    return abContactSubtypes;
  }

  // Depth-first preorder traversal: each type is listed before its subtypes, starting with
  // ABContact.
  private void addTypeAndSubtypes(List<IEntityType> result, IEntityType type) {
    result.add(type);
    List<IEntityType> immediateSubtypes = type.getImmediateSubtypes();
    for (IEntityType subType : immediateSubtypes) {
      addTypeAndSubtypes(result, subType);
    }
  }

  private void addTagRestriction(TableObject contactTable) {
    ABContactSearchCriteriaTag[] tags = getTags();
    // With no tags selected, no tag restriction is added.
    if (tags.length == 0) return;

    Restriction contactRestriction = contactTable.getRestriction();
    ITypekeyPropertyInfo contactTagTypeProp = ABContactTag.TYPE_PROP.get();
    ILinkPropertyInfo contactTagABContactProp = ABContactTag.ABCONTACT_PROP.get();

    Boolean bAllTagsRequired = isAllTagsRequired();
    // A null flag is treated as "any tag suffices".
    boolean allTagsRequired = bAllTagsRequired == null ? false : bAllTagsRequired;

    // Requiring several tags adds one subselect per tag, so the contact's ID must appear under
    // every tag type. Otherwise a single reverse join matches any one tag. For example, tags A and
    // B required give two subselects, while A or B gives one join whose two type comparisons are
    // placed in separate OR restrictions.
    if (allTagsRequired && tags.length > 1) {
      // Use a subselect since AND semantics for multiple tags conflicts with using OR semantics within one Restriction
      IColumnPropertyInfo contactIDProp = ABContact.ID_PROP.get();
      for (ABContactSearchCriteriaTag tag : tags) {
        ContactTagType type = tag.getType();
        Query contactTagQuery = new QueryImpl(ABContactTag.TYPE.get());
        contactTagQuery.getPrimaryTableObject().getRestriction().compareEquals(contactTagTypeProp, type, true);
        contactRestriction.joinQueryAsSubselect(contactIDProp, contactTagABContactProp, contactTagQuery);
      }
    } else {
      // Use OR semantics within one Restriction
      TableObject contactTagTable = contactRestriction.reverseJoinThroughSubquery(contactTagABContactProp);
      Restriction contactTagTableRestriction = contactTagTable.getRestriction();
      for (ABContactSearchCriteriaTag tag : tags) {
        // A single tag is compared directly on the join's restriction, with no OR restriction
        // created.
        Restriction restriction = (tags.length > 1) ? contactTagTableRestriction.createOrRestriction() : contactTagTableRestriction;
        restriction.compareEquals(contactTagTypeProp, tag.getType(), true);
      }
    }
  }

  private ABContactSearchCriteriaTag[] getTags() {
    return getOwner().getTags();
  }

  private Boolean isAllTagsRequired() {
    return getOwner().isAllTagsRequired();
  }

  private void addPendingCreateRestriction(TableObject contactTable, ABContactSearchSpecWithoutPaging searchSpec) {
    // Pending creates are included only when a spec is present and asks for them; otherwise only
    // approved contacts are returned.
    boolean excludePendingCreates = (searchSpec == null || !searchSpec.isIncludePendingCreates());

    if (excludePendingCreates) {
      Restriction contactRestriction = contactTable.getRestriction();
      IColumnPropertyInfo createStatusProp = ABContact.CREATESTATUS_PROP.get();
      contactRestriction.compareEquals(createStatusProp, ContactCreationApprovalStatus.TC_APPROVED, false);
    }
  }

  private void addSpecialistServiceRestriction(TableObject contactTable) {

    ABContactSearchCriteriaSpecialistService[] specialistServiceCriterias = getSpecialistServices();
    if (specialistServiceCriterias.length == 0) return;

    // Guard against using so many search criteria terms that the resulting query won't run.
    if (specialistServiceCriterias.length >= getInClauseThreshold()) {
      throw new IllegalArgumentException(new DisplayKey("Java.Contact.Search.TooManyServicesForQuery").localize());
    }

    Restriction contactRestriction = contactTable.getRestriction();
    ILinkPropertyInfo serviceProp = ABContactSpecialistService.SPECIALISTSERVICE_PROP.get();
    ILinkPropertyInfo contactProp  = ABContactSpecialistService.ABCONTACT_PROP.get();

    // One service uses a single reverse join. Several services use one subselect each, so the
    // contact must offer every listed service.
    if (specialistServiceCriterias.length == 1) {
      TableObject contactSpecialistServiceTable = contactRestriction.reverseJoinThroughSubquery(contactProp);
      Restriction contactSpecialistServiceTableRestriction = contactSpecialistServiceTable.getRestriction();
      SpecialistService service = specialistServiceCriterias[0].getSpecialistService();
      contactSpecialistServiceTableRestriction.compareEquals(serviceProp, service, true);
    } else {
      // Use a subselect since AND semantics for multiple services conflicts with using OR semantics within one Restriction
      IColumnPropertyInfo contactIDProp = ABContact.ID_PROP.get();
      for (ABContactSearchCriteriaSpecialistService specialistServiceCriteria : specialistServiceCriterias) {
        SpecialistService service = specialistServiceCriteria.getSpecialistService();
        Query contactSpecialistServiceQuery = new QueryImpl(ABContactSpecialistService.TYPE.get());
        contactSpecialistServiceQuery.getPrimaryTableObject().getRestriction().compareEquals(serviceProp, service, true);
        contactRestriction.joinQueryAsSubselect(contactIDProp, contactProp, contactSpecialistServiceQuery);
      }
    }
  }

  private Integer getInClauseThreshold() {
    // The threshold is bounded by both the maximum IN list size and the maximum number of bind variables;
    // a negative bind variable limit means there is no such limit.
    int maxInClause = DatabaseDependencies.getDatabase().getDBSupport().getQuerySupport().getMaxInListSize();
    int maxBindVars = DatabaseDependencies.getDatabase().getDBSupport().getQuerySupport().getMaxNumberOfBindVariables();
    // For example, an IN-list limit of 1000 with a bind-variable limit of 2100 gives 1000; a limit
    // of -1 becomes Integer.MAX_VALUE and leaves the IN-list size as the bound.
    if (maxBindVars < 0) {
      maxBindVars = Integer.MAX_VALUE;
    }
    return Math.min(maxInClause, maxBindVars);
  }

  private ABContactSearchCriteriaSpecialistService[] getSpecialistServices() {
    return getOwner().getSpecialistServices();
  }

  private static void assertAddress( Address address ) {

    // The checks run in order: center present, then successfully geocoded, then a geocode status
    // present.
    assertNonNullArgument(address, new DisplayKey("Java.ProximitySearch.Argument.Center").localize());

    // This message key is localized without arguments.
    assertTrue(address.isSuccessfullyGeocoded(), new DisplayKey("Java.ProximitySearch.Error.NonGeocodedCenter"));

    assertNonNullArgument(address.getGeocodeStatus(), new DisplayKey("Java.ProximitySearch.Argument.GeocodeStatus").localize());

  }

  private static void assertNonNullArgument( Object argument, String argumentName ) {
    // The localized argument name becomes the argument to the shared null-argument message.
    assertNonNull( argument, new DisplayKey("Java.ProximitySearch.Error.NullArgument"), argumentName );
  }

  private static void assertNonNull( Object value, DisplayKey displayKey, Object... displayKeyArgs ) {
    assertTrue( value != null, displayKey, displayKeyArgs);
  }

  private static void assertTrue( boolean value, DisplayKey displayKey, Object... displayKeyArgs ) {
    // Every assertion failure here surfaces as an IllegalArgumentException carrying the localized
    // message.
    if (!value) throw new IllegalArgumentException( displayKey.localize( displayKeyArgs ) );
  }

  private static IEntityType[] transformContactSubtypesToEntityTypes(typekey.ABContact[] contactSubtypes) {
    IEntityType[] contactSubtypeEntityTypes = new IEntityType[contactSubtypes.length];
    // Resolves each subtype by the name "entity." plus its typecode, which relies on each typecode
    // matching its entity's name.
    for (int i = 0; i < contactSubtypes.length; i++)
      contactSubtypeEntityTypes[i] = (IEntityType) TypeSystem.getByFullName("entity." + contactSubtypes[i].getCode());
    return contactSubtypeEntityTypes;
  }

  // These accessors and setters store nothing locally; each one reads or writes the same-named
  // property on the owner bean.
  public void setProximitySearchParameters(entity.ProximitySearchParameters value) {
      getOwner().setProximitySearchParameters(value);
  }

  public entity.ProximitySearchParameters getProximitySearchParameters() {
      return getOwner().getProximitySearchParameters();
  }

  public void setProximitySearchCenter(entity.Address value) {
      getOwner().setProximitySearchCenter(value);
  }

  public entity.Address getProximitySearchCenter() {
      return getOwner().getProximitySearchCenter();
  }

  public entity.Address getAddress() {
      return getOwner().getAddress();
  }

  public void setAddress(entity.Address value) {
      getOwner().setAddress(value);
  }

  public void setKeyword(java.lang.String value) {
      getOwner().setKeyword(value);
  }

  public void setPreferredVendors(java.lang.Boolean value) {
      getOwner().setPreferredVendors(value);
  }

  public void setTaxID(java.lang.String value) {
      getOwner().setTaxID(value);
  }

  public void setVendorType(typekey.VendorType value) {
      getOwner().setVendorType(value);
  }

  public void setFirstName(java.lang.String value) {
      getOwner().setFirstName(value);
  }
}

/*
 * Adds application-specific statistics to a data distribution run: the ContactRel typelist,
 * raw-value group distributions over person, contact, tag and address fields, and, when the
 * geocode plugin is enabled, hand-built SQL counts about primary addresses, geocode status and the
 * geocode work queue. The base process calls the overridden hooks, and getApplSpecificDataDists
 * leads into addGeocodeCustomDataDistributions. That method gathers CustomDataDistributionRequest
 * objects in a local list and registers them all under the ABContact table in one call at the end.
 * Table names and most column names come from the data model helpers rather than literals.
 */
package com.elnovio.ab.system.database.datamodel.datadistribution;

import com.elnovio.ab.system.logging.ABLoggerCategory;
import com.elnovio.pl.system.database.DataModel;
import com.elnovio.pl.system.database.datamodel.DBTable;
import com.elnovio.pl.system.database.datamodel.datadistribution.CustomDataDistributionRequest;
import com.elnovio.pl.system.database.datamodel.datadistribution.DataDistRunParms;
import com.elnovio.pl.system.database.datamodel.datadistribution.DataDistributionBatchProcess;
import com.elnovio.pl.system.database.datamodel.datadistribution.RawValueGroupDistRequest;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.ABContact;
import entity.ABContactTag;
import entity.ABPerson;
import entity.Address;
import entity.GeocodeWorkItem;

import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.plugin.geocode.GeocodePlugin;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

import typekey.ContactRel;
import typekey.DataDistributionType;
import typekey.GeocodeStatus;
import typekey.WorkItemStatusType;

public class ABDataDistributionBatchProcess extends DataDistributionBatchProcess
{
  /**
   * Used only to trace the generated SQL of the subtype-status and postal-code queries.
   */
  private static final Logger _logger = ABLoggerCategory.AB;

  /**
   * Passes the run arguments straight to the base process; ABBatchProcessFactory builds this class
   * with the args it receives.
   */
  public ABDataDistributionBatchProcess(Object[] args)
  {
    super(args);
  }

  /**
   * Leaves the supplied set unchanged, so this process adds no nullable-column distributions of
   * its own.
   */
  protected void addNullableColumnDistributions(Set<IColumnPropertyInfo> columnPropertyInfos)
  {
    // Disabled by default
  }

  /**
   * Returns a fresh single-element list holding the ContactRel typelist, so callers may change it
   * without affecting later calls.
   */
  protected List<ITypeList> getApplicationSpecificTypeLists() {
    List<ITypeList> list = new ArrayList<ITypeList>();
    list.add(ContactRel.TYPE.get());
    return list;
  }

  @Override
  protected void getApplSpecificDataDists( Map aCustomDataDists, DataDistRunParms dataDistRunParms ) {
    // Calling super first keeps the base distributions in the map; the AB-specific requests are
    // then added to the same map.
    super.getApplSpecificDataDists( aCustomDataDists, dataDistRunParms );
    addABContactCustomDataDistributions( aCustomDataDists );
  }

  /**
   * The geocode set is the only AB contact group, so the map is left unchanged when the geocode
   * plugin is off.
   */
  private void addABContactCustomDataDistributions( Map distsMap )
  {
    addGeocodeCustomDataDistributions(distsMap);
  }

  private void addGeocodeCustomDataDistributions( Map distsMap )
  {
    // With the plugin disabled, none of the requests below are built, including the
    // primary-address counts that do not themselves touch geocoding.
    if ( ! PLDependencies.getPluginConfig().isPluginEnabled(GeocodePlugin.class ))
    {
      return;
    }
    
    // Every request built here is filed under the ABContact table and the app-specific
    // distribution type, even those that query the Address or geocode work item tables.
    DataModel dm = getDatabase().getDataModel();
    DataDistributionType ddType = DataDistributionType.TC_APP_SPECIFIC;
    DBTable dbTable = dm.getDBTable(ABContact.TYPE.get());
    
    List<CustomDataDistributionRequest> customABContactRequests = new ArrayList<CustomDataDistributionRequest>();
    StringBuffer baseQuery = new StringBuffer();
    CustomDataDistributionRequest request = null;
    String abContactTableName = getTableName(ABContact.TYPE.get());
    String abAddressTableName = getTableName(Address.TYPE.get());
    // Yields SELECT COUNT(*) FROM <contact table> WHERE <primary address column> IS NULL; the
    // buffer is kept so each subtype query below can extend it.
    baseQuery.append("SELECT COUNT(*) FROM ")
             .append(abContactTableName)
             .append(" WHERE ")
             .append(getColumnName(ABContact.PRIMARYADDRESS_PROP.get()))
             .append(" IS NULL");
    
    String description = "# of ABContacts without primary addresses";
    // A single Integer column labelled with the description; these arrays are shared by the
    // overall request and every per-subtype request built in the loop.
    String[] columnNames = {description};
    Class[] columnTypes = {Integer.class};
    
    // The overall count is tied to the ABContact entity type; the per-subtype requests below pass
    // their own subtype instead.
    request = new CustomDataDistributionRequest( dbTable.getName(), baseQuery.toString(), description, columnNames, columnTypes, ddType, 0, ABContact.TYPE.get() );
    customABContactRequests.add(request);
    
    // Concatenating baseQuery uses its toString, so the buffer never changes and each subtype gets
    // the base condition plus AND and its own hierarchy restriction; one request is added per
    // subtype from getAllSubtypes.
    for ( IEntityType subtype : ABContact.TYPE.get().getAllSubtypes() ) {
      // Look at the whole subtype hierarchy
      String query = baseQuery + " AND " + getRestrictionOnAllSubtypesInHierarchy( subtype );
      request = new CustomDataDistributionRequest(dbTable.getName(), query, "# of ABContacts (" + subtype.getDisplayName() + ") without primary addresses", 
                                                  columnNames, columnTypes, ddType, 0, subtype);
      customABContactRequests.add(request);
    }
    
    // count by geocode status
    request = getGeocodeCustomDataDistribution(dbTable, ddType, false); 
    // Plain geocode status counts over all addresses; the next request splits the same counts by
    // LoadCommandID.
    customABContactRequests.add(request);
    
    // count by geocode status and load command ID
    request = getGeocodeCustomDataDistribution(dbTable, ddType, true);
    customABContactRequests.add(request);
    
    // stats on address and contact by subtype
    request = getGeocodeDistBySubtypes(abContactTableName, dbTable, ddType);
    // Counts contacts by the geocode status of their primary address and by contact subtype.
    customABContactRequests.add(request);
    
    // geocode queue stats
    String geocodeQueueTableName = getTableName(GeocodeWorkItem.TYPE.get());
    // The work item status column is joined to this typelist table's ID, so rows show the status
    // typecode rather than its key.
    String workItemStatusTableName = getTypeListTableName(WorkItemStatusType.TYPE.get());
    StringBuilder query = new StringBuilder();
    // Grouping also by creation and last update time gives each distinct combination of status and
    // timestamps its own row, so the count is per timestamp pair, not per status alone.
    query.append("SELECT Typecode, ")
             .append(getColumnName(GeocodeWorkItem.CREATIONTIME_PROP.get()))
             .append(", ")
             .append(getColumnName(GeocodeWorkItem.LASTUPDATETIME_PROP.get()))
             .append(", COUNT(*) ")
             .append("FROM ")
             .append(geocodeQueueTableName)
             .append(", ")
             .append(workItemStatusTableName)
             .append(" WHERE ")
             .append(getQualifiedName(geocodeQueueTableName, GeocodeWorkItem.STATUS_PROP.get()))
             .append(" = ")
             .append(getQualifiedName(workItemStatusTableName, "ID"))
             .append(" GROUP BY Typecode, ")
             .append(getColumnName(GeocodeWorkItem.CREATIONTIME_PROP.get()))
             .append(", ")
             .append(getColumnName(GeocodeWorkItem.LASTUPDATETIME_PROP.get()));
    
    description = "Summary of contents of " + geocodeQueueTableName;
    // Names and types must stay in the same order as the four SELECT columns.
    columnNames = new String[] {"Work Item Status", "Creation Time", "Last Update Time", "Count"};
    columnTypes = new Class[] {String.class, Timestamp.class, Timestamp.class, Integer.class};
    request = new CustomDataDistributionRequest(dbTable.getName(), query.toString(), description, columnNames,
                                                columnTypes, ddType, 0, dbTable.getType());
    customABContactRequests.add(request);
    
    // Find out how many addresses are in each postal code.
    query = new StringBuilder();
    // The inner query counts geocoded addresses (non-null spatial point) per postal code, and the
    // outer query counts postal codes per group size. For example, codes A and B with 3 addresses
    // each and C with 1 give the rows (1, 1) and (3, 2).
    query.append("SELECT group_size, COUNT(*)");
    query.append("FROM (");
    query.append("SELECT COUNT(*) AS group_size FROM ");
    query.append(abAddressTableName);
    query.append(" WHERE ");
    query.append(getColumnName(Address.SPATIALPOINT_PROP.get()));
    query.append(" IS NOT NULL GROUP BY ");
    query.append(getColumnName(Address.POSTALCODE_PROP.get()));
    query.append(") dtbl ");
    query.append("GROUP BY group_size ");
    query.append("ORDER BY group_size ");
    
    _logger.trace(query.toString());
    description = "Number ";
    columnNames = new String[] {"Addresses Per Postal Code", "Total Postal Codes with this number of Addresses"};
    columnTypes = new Class[] {String.class, Integer.class};
    
    request = new CustomDataDistributionRequest(dbTable.getName(), query.toString(), description, columnNames, 
                                                columnTypes, ddType, 0, dbTable.getType()); 
    customABContactRequests.add(request);
    // Registers all the collected requests against the ABContact table in one call; nothing
    // reaches the map before this line.
    _dataDistributionSupport.addRequestsToMap(distsMap, dbTable, customABContactRequests, ddType);
  }
  
  /**
   * Joins contact to its primary address, the address's geocode status typelist and the contact's
   * subtype typelist, then counts per status typecode and subtype typecode. Two contacts of one
   * subtype whose addresses share a status, plus one contact of another subtype, give two rows
   * with counts 2 and 1.
   */
  private CustomDataDistributionRequest getGeocodeDistBySubtypes(String abContactTableName, DBTable dbTable, DataDistributionType ddType)
  {
    StringBuffer querySB = new StringBuffer();
    String abAddressTableName = getTableName(Address.TYPE.get());
    String geocodestatusTableName = getTypeListTableName( GeocodeStatus.TYPE.get() );
    String subtypeTableName = getTypeListTableName( typekey.ABContact.TYPE.get() );
    String[] columnNames = null;
    Class[] columnTypes = null;
    String description = null;
    columnNames = new String[] {"Geocode status", "ABContact Subtype", "Count"};
    columnTypes = new Class[] {String.class, String.class, Integer.class};
    description = "Geocoding status of all addresses, grouped by Contact Subtype";
    querySB.append("SELECT ").append(getQualifiedName(geocodestatusTableName, "Typecode"));
    querySB.append(", ").append(getQualifiedName(subtypeTableName, "Typecode"));
    querySB.append(", COUNT(*) FROM ");
    querySB.append(abContactTableName).append(", ");
    querySB.append(abAddressTableName).append(", ");
    querySB.append(geocodestatusTableName).append(", ");
    querySB.append(subtypeTableName).append( " WHERE " );
    // Equality joins drop contacts whose primary address is null and addresses whose geocode
    // status is null, so these appear in no group.
    querySB.append(getQualifiedName(abContactTableName, getColumnName(ABContact.PRIMARYADDRESS_PROP.get())));
    querySB.append(" = ").append(getQualifiedName(abAddressTableName,  "ID"));
    querySB.append(" AND ").append(getQualifiedName(geocodestatusTableName, "ID"));
    querySB.append(" = ").append(getColumnName(Address.GEOCODESTATUS_PROP.get()));
    querySB.append(" AND ").append(getQualifiedName(subtypeTableName, "ID"));
    querySB.append(" = ").append(getColumnName(ABContact.SUBTYPE_PROP.get()));
    // The grouping matches the two non-aggregate SELECT columns, in the same order as the column
    // names above.
    querySB.append(" GROUP BY ").append(getQualifiedName(geocodestatusTableName, "Typecode"));
    querySB.append(", ").append(getQualifiedName(subtypeTableName, "Typecode"));
    
    
    
    _logger.trace(querySB.toString());
    return new CustomDataDistributionRequest(dbTable.getName(),
                                             querySB.toString(),
                                             description,
                                             columnNames,
                                             columnTypes,
                                             ddType,
                                             0,
                                             Address.TYPE.get());
  }  
  
  /**
   * Counts addresses per geocode status, optionally split by LoadCommandID. The flag drives the
   * SELECT list, the GROUP BY and the column metadata together, so the three stay consistent.
   */
  private CustomDataDistributionRequest getGeocodeCustomDataDistribution( DBTable dbTable, DataDistributionType ddType, boolean byLoadCommandID )
  {
    StringBuffer querySB = new StringBuffer();
    String addressTableName = getTableName(Address.TYPE.get());
    String geocodestatusTableName = getTypeListTableName( GeocodeStatus.TYPE.get() );
    querySB.append("SELECT typecode ");
    // LoadCommandID is added to SELECT here and to GROUP BY below; adding it to only one of them
    // would make the grouped query invalid.
    if ( byLoadCommandID)
    {
      querySB.append(", LoadCommandID");
    }
    querySB.append(", COUNT(*) FROM ");
    querySB.append(addressTableName).append(", ");
    querySB.append(geocodestatusTableName).append( " WHERE " );
    // Addresses with a null geocode status fail this equality join and are not counted.
    querySB.append(getQualifiedName(geocodestatusTableName, "ID"));
    querySB.append(" = ").append(getColumnName(Address.GEOCODESTATUS_PROP.get()));
    querySB.append(" GROUP BY Typecode");
    if ( byLoadCommandID)
    {
      querySB.append(", LoadCommandID");
    }
    String[] columnNames = null;
    Class[] columnTypes = null;
    String description = null;
    // Three columns with the flag and two without, matching the SELECT list built above.
    if ( byLoadCommandID)
    {
      columnNames = new String[] {"Geocode status", "LoadCommandID", "Count"};
      columnTypes = new Class[] {String.class, Integer.class, Integer.class};
      description = "Geocoding status of all addresses, grouped by LoadCommandID";
    }
    else
    {
      columnNames = new String[] {"Geocode status", "Count"};
      columnTypes = new Class[] {String.class, Integer.class};
      description = "Geocoding status of all addresses";
    }
    // These requests are tied to the Address entity type while still filed under the ABContact
    // table name.
    return new CustomDataDistributionRequest(dbTable.getName(),
                                             querySB.toString(),
                                             description,
                                             columnNames,
                                             columnTypes,
                                             ddType,
                                             0,
                                             Address.TYPE.get());
  }
 
  @Override
  protected Set<RawValueGroupDistRequest> addGenericGroupDistributions()
  {
    // Starts from the base set and adds to it, so the generic groups the base process defines are
    // kept.
    Set<RawValueGroupDistRequest> set = super.addGenericGroupDistributions();

    // One request per property array: the first uses last name alone, the second uses last name
    // and first name together.
    set.add(new RawValueGroupDistRequest(new IEntityPropertyInfo[]{ABPerson.LASTNAME_PROP.get()}, null, null));
    set.add(new RawValueGroupDistRequest(new IEntityPropertyInfo[]{ABPerson.LASTNAME_PROP.get(), ABPerson.FIRSTNAME_PROP.get()}, null, null));

    // Contact name, link ID and tag type each get their own single-property request.
    set.add(new RawValueGroupDistRequest(new IEntityPropertyInfo[]{ABContact.NAME_PROP.get()}, null, null));
    set.add(new RawValueGroupDistRequest(new IEntityPropertyInfo[]{ABContact.LINKID_PROP.get()}, null, null));
    set.add(new RawValueGroupDistRequest(new IEntityPropertyInfo[]{ABContactTag.TYPE_PROP.get()}, null, null));
    
    IEntityPropertyInfo[] propertyInfos = {
      Address.ADDRESSLINE1_PROP.get(),
      Address.CITY_PROP.get(),
      Address.STATE_PROP.get(),
      Address.POSTALCODE_PROP.get()};
   set.add(new RawValueGroupDistRequest(propertyInfos, null, null));
    
    // Returns the same set instance received from the base, now holding the added requests.
    return set;
  }
}

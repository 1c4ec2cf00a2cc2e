package gw.webservice.ab.ab900.abcontactapi;

import entity.ABContact;
import entity.ABContactContact;

import gw.api.extension.ABExtensionInterfacesEnhancement;
import gw.contactmapper.ab900.ContactIntegrationMapper;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.webservice.abcontactapihelpers.ABFactory;
import gw.webservice.contactapi.GWXmlBackedInstanceCoreEnhancement;
import gw.webservice.contactapi.abcontactapihelpers.core.XmlPopulator;
import gw.webservice.contactapi.beanmodel.XmlBackedInstance;
import gw.webservice.contactapi.beanmodel.anonymous.elements.XmlBackedInstance_Array;
import gw.webservice.contactapi.beanmodel.anonymous.elements.XmlBackedInstance_Fk;

import java.util.ArrayList;
import java.util.List;

import manifold.internal.runtime.Bootstrap;

/**
 * Gosu version of an associative array linking the GUIDs in one address book instance for an ABContact and included
 * entities to GlobalContact and other public IDs
 */
public final class AddressBookUIDContainer implements IGosuClassObject {
  /**
   * LinkID of the ABContact this container was built from; null when it was built from a null
   * contact.
   */
  public String ContactABUID;
  /**
   * Order is the contact's XML graph walked depth first, then source related contacts, then target
   * related contacts.
   */
  public AddressBookUIDTuple[] AddressBookUIDTuples;

  static {
    // Runs once when the class is loaded, before any instance is created.
    Bootstrap.init();
  }

  /**
   * Leaves both fields null.
   */
  public AddressBookUIDContainer() {
  }

  /**
   * Create an array of tuples for the ABContact and all entities reachable from the ABContact
   * @param abContact ABContact bean
   */
  public AddressBookUIDContainer(ABContact abContact) {
    // A null contact is accepted and yields a null ContactABUID rather than an exception.
    ContactABUID = abContact == null ? null : abContact.getLinkID();
    List<AddressBookUIDTuple> tupleList = new ArrayList<AddressBookUIDTuple>();
    XmlPopulator populator = new ABFactory().retrieveContact(abContact);
    ContactIntegrationMapper mapper = ABExtensionInterfacesEnhancement.getIContactIntegrationMapperFactoryExtensions_ab900().get();
    // The mapper must fill the populator before its XmlBackedInstance is walked on the next line.
    mapper.populateXMLFromABContact(populator);
    // Even a null populator adds one tuple, with every field null.
    populateTuples(tupleList, populator == null ? null : populator.getXmlBackedInstance());
    // Related contacts are appended after the whole XML graph, sources before targets.
    populateTuples(tupleList, abContact == null ? null : abContact.getSourceRelatedContacts());
    populateTuples(tupleList, abContact == null ? null : abContact.getTargetRelatedContacts());
    // Passing a zero-length array yields an array sized exactly to the list.
    AddressBookUIDTuples = tupleList.toArray(new AddressBookUIDTuple[0]);
  }

  /**
   * Populate an array of tuples that contain the External_PublicID and Address Book LinkID
   * for the specified XMLBackedInstance entity extracted from an Address Book Contact
   * @param tuples the array that will contain the associative mappings between the Address Book LinkIDs and GlobalContact
   * External_PublicIDs
   * @param xmlBackedInstance XMLBackedInstance entity to be recursively processed
   */
  final void populateTuples(List<AddressBookUIDTuple> tuples, XmlBackedInstance xmlBackedInstance) {
    // Pre-order walk: every call adds exactly one tuple (all null for a null instance), then
    // visits Fk links, then array elements.
    AddressBookUIDTuple tuple = new AddressBookUIDTuple();
    tuple.EntityType = xmlBackedInstance == null ? null : xmlBackedInstance.getEntityType();
    tuple.LinkID = xmlBackedInstance == null ? null : GWXmlBackedInstanceCoreEnhancement.getLinkID(xmlBackedInstance);
    tuple.External_PublicID = xmlBackedInstance == null ? null
        : GWXmlBackedInstanceCoreEnhancement.getExternalPublicID(xmlBackedInstance);
    tuples.add(tuple);
    List<XmlBackedInstance_Fk> fks = xmlBackedInstance == null ? null : xmlBackedInstance.getFk();
    if (fks != null) {
      for (XmlBackedInstance_Fk linked : fks) {
        // A null Fk entry still adds an all-null tuple through this call.
        populateTuples(tuples, linked == null ? null : linked.getXmlBackedInstance());
      }
    }
    List<XmlBackedInstance_Array> arrays = xmlBackedInstance == null ? null : xmlBackedInstance.getArray();
    if (arrays != null) {
      for (XmlBackedInstance_Array arr : arrays) {
        // Unlike a null Fk entry, a null array entry or a null item list adds no tuple.
        List<XmlBackedInstance> items = arr == null ? null : arr.getXmlBackedInstance();
        if (items != null) {
          for (XmlBackedInstance item : items) {
            populateTuples(tuples, item);
          }
        }
      }
    }
  }

  /**
   * Populate an array of tuples that contain the External_PublicID and Address Book LinkID
   * for the specified ABContactContact relationship entity extracted from an Address Book Contact
   * @param tuples the array that will contain the associative mappings between the Address Book LinkIDs and GlobalContact
   * External_PublicIDs
   * @param relatedContactArray ABContactContact relationship array to be processed
   */
  final void populateTuples(List<AddressBookUIDTuple> tuples, ABContactContact[] relatedContactArray) {
    // A null array adds nothing; a null element still adds a tuple whose IDs are null.
    if (relatedContactArray != null) {
      for (ABContactContact abContactContact : relatedContactArray) {
        AddressBookUIDTuple tuple = new AddressBookUIDTuple();
        // Fixed type name, since these relationships are not read from the XML instance.
        tuple.EntityType = "ABContactContact";
        tuple.LinkID = abContactContact == null ? null : abContactContact.getLinkID();
        tuple.External_PublicID = abContactContact == null ? null : abContactContact.getExternal_PublicID();
        tuples.add(tuple);
      }
    }
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}

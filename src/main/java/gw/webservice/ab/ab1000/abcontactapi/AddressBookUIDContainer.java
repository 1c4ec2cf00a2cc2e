/*
 * Collects the identifiers of an address book contact, and of the records reachable from it, into
 * a flat array of AddressBookUIDTuple values. The constructor builds the contact's XML-backed form
 * through ABFactory and the contact integration mapper. It then walks that tree depth first,
 * adding one tuple per node, and after that adds one tuple per source related contact and one per
 * target related contact. Both populateTuples overloads append to the same list, so the array
 * order follows the call order.
 */
package gw.webservice.ab.ab1000.abcontactapi;

import entity.ABContact;
import entity.ABContactContact;

import gw.api.extension.ABExtensionInterfacesEnhancement;
import gw.contactmapper.ab1000.ContactIntegrationMapper;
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

public final class AddressBookUIDContainer implements IGosuClassObject {

  /**
   * Link ID of the contact passed to the constructor, or null when that contact is null.
   */
  public String ContactABUID;
  /**
   * Set only by the ABContact constructor; the no-argument constructor leaves it null.
   */
  public AddressBookUIDTuple[] AddressBookUIDTuples;

  static {
    // Runs the Manifold runtime bootstrap once, when the class is initialized.
    Bootstrap.init();
  }

  public AddressBookUIDContainer() {}

  public AddressBookUIDContainer(ABContact contact) {

    ContactABUID = contact == null ? null : contact.getLinkID();
    List<AddressBookUIDTuple> tuples = new ArrayList<>();

    // The mapper gets the populator before its XmlBackedInstance is read below, so anything it
    // sets on the populator is part of the walk.
    XmlPopulator populator = new ABFactory().retrieveContact(contact);
    ContactIntegrationMapper mapper = ABExtensionInterfacesEnhancement.getIContactIntegrationMapperFactoryExtensions_ab1000().get();
    mapper.populateXMLFromABContact(populator);

    // These calls fix the tuple layout: the XML tree first, then source related contacts, then
    // target related contacts. For example, a root with one foreign key and a two-element array,
    // plus two source related contacts and no target ones, gives six tuples: the root, the
    // foreign-key target, both array elements, then the two related contacts.
    populateTuples(tuples, populator == null ? null : populator.getXmlBackedInstance());
    populateTuples(tuples, contact == null ? null : contact.getSourceRelatedContacts());
    populateTuples(tuples, contact == null ? null : contact.getTargetRelatedContacts());

    // The array always holds at least one tuple, because the XML walk adds one even for a null
    // instance.
    AddressBookUIDTuples = tuples.toArray(new AddressBookUIDTuple[0]);

  }

  /**
   * Adds a tuple for this node, then recurses into each foreign-key target and each array element,
   * giving a pre-order listing. A null instance, including a null foreign key, still adds a tuple
   * whose three fields are all null. Null fk or array lists and null element lists add nothing.
   */
  final void populateTuples(List<AddressBookUIDTuple> tuples, XmlBackedInstance xmlBackedInstance) {
    AddressBookUIDTuple newTuple = new AddressBookUIDTuple();
    newTuple.EntityType = xmlBackedInstance == null ? null : xmlBackedInstance.getEntityType();
    newTuple.LinkID = xmlBackedInstance == null ? null : GWXmlBackedInstanceCoreEnhancement.getLinkID(xmlBackedInstance);
    newTuple.External_PublicID = xmlBackedInstance == null ? null : GWXmlBackedInstanceCoreEnhancement.getExternalPublicID(xmlBackedInstance);
    tuples.add(newTuple);

    List<XmlBackedInstance_Fk> fks = xmlBackedInstance == null ? null : xmlBackedInstance.getFk();
    if (fks != null) {
      for (XmlBackedInstance_Fk fk : fks) {
        populateTuples(tuples, fk == null ? null : fk.getXmlBackedInstance());
      }
    }

    List<XmlBackedInstance_Array> arrays = xmlBackedInstance == null ? null : xmlBackedInstance.getArray();
    if (arrays != null) {
      for (XmlBackedInstance_Array arr : arrays) {
        List<XmlBackedInstance> elems = arr == null ? null : arr.getXmlBackedInstance();
        if (elems != null) {
          for (XmlBackedInstance arrayElem : elems) {
            populateTuples(tuples, arrayElem);
          }
        }
      }
    }

  }

  /**
   * Adds one tuple per element, with EntityType fixed to ABContactContact. A null element gives a
   * tuple with null LinkID and External_PublicID, and a null array adds nothing.
   */
  final void populateTuples(List<AddressBookUIDTuple> tuples, ABContactContact[] relatedContactArray) {

    if (relatedContactArray != null) {
      for (ABContactContact abContactContact : relatedContactArray) {
        AddressBookUIDTuple newTuple = new AddressBookUIDTuple();
        newTuple.EntityType = "ABContactContact";
        newTuple.LinkID = abContactContact == null ? null : abContactContact.getLinkID();
        newTuple.External_PublicID = abContactContact == null ? null : abContactContact.getExternal_PublicID();
        tuples.add(newTuple);
      }
    }

  }

  /**
   * Returns the Gosu runtime type of this instance.
   */
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}

/*
 * Gathers address book UID tuples for a contact and for every record reachable from it, then
 * stores them in an IAddressBookUIDContainer; each tuple holds an entity type, a link ID and an
 * external public ID. init drives the work: ABFactory builds an XmlPopulator for the contact, the
 * mapper from the ab900 integration mapper factory fills its XML, and the two populateTuples
 * overloads append to one shared list that grows in visit order.
 */
package gw.webservice.ab.ab900.abclientapi;

import entity.ABContact;
import entity.ABContactContact;

import gw.api.contact.AddressBookUIDTuple;
import gw.api.contact.IAddressBookUIDContainer;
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

public class ABClientAPIAddressBookUIDContainerUtil implements IGosuClassObject {

  static {
    Bootstrap.init();
  }

  /**
   * Sets the contact's ABUID, then rebuilds the full tuple list: the contact's XML tree first,
   * then its source related contacts, then its target related contacts. The collected list is
   * handed to the container in one call at the end.
   */
  public static void init(IAddressBookUIDContainer container, ABContact contact) {
    // A null contact gives the container a null ABUID.
    container.setContactABUID(contact == null ? null : contact.getLinkID());
    ArrayList<AddressBookUIDTuple> tuples = new ArrayList<>();
    XmlPopulator xp = new ABFactory().retrieveContact(contact);
    // The mapper must fill the populator before the XML tree is walked, because the tuples below
    // are read from the XML it writes.
    ContactIntegrationMapper mapper = ABExtensionInterfacesEnhancement.getIContactIntegrationMapperFactoryExtensions_ab900().get();
    mapper.populateXMLFromABContact(xp);

    // The walk is pre-order: an instance's tuple comes before those of its foreign keys, which
    // come before those of its array elements. For a contact XML with one foreign-key address and
    // an array of two emails, none with children, the list becomes contact, address, email, email.
    populateTuples(tuples, xp == null ? null : xp.getXmlBackedInstance());
    // An ABContactContact[] argument selects the overload for related-contact links, which adds
    // one flat tuple per link and does not recurse.
    populateTuples(tuples, contact == null ? null : contact.getSourceRelatedContacts());
    populateTuples(tuples, contact == null ? null : contact.getTargetRelatedContacts());

    container.updateAddressBookUIDTuples(tuples);
  }

  // Adds a tuple for the instance (even when it is null), then walks its foreign keys and arrays recursively.
  static void populateTuples(List<AddressBookUIDTuple> tuples, XmlBackedInstance instance) {
    AddressBookUIDTuple tuple = ABExtensionInterfacesEnhancement.getAddressBookUIDTupleFactory().newInstance();
    tuple.setEntityType(instance == null ? null : instance.getEntityType());
    tuple.setLinkID(instance == null ? null : GWXmlBackedInstanceCoreEnhancement.getLinkID(instance));
    tuple.setExternal_PublicID(instance == null ? null : GWXmlBackedInstanceCoreEnhancement.getExternalPublicID(instance));
    tuples.add(tuple);

    // A null instance has no children, so the recursion ends here after adding its null tuple.
    List<XmlBackedInstance_Fk> fks = instance == null ? null : instance.getFk();
    if (fks != null) {
      for (XmlBackedInstance_Fk fk : fks) {
        // A null foreign key still recurses with null, so it adds one tuple whose three fields are
        // null.
        populateTuples(tuples, fk == null ? null : fk.getXmlBackedInstance());
      }
    }
    List<XmlBackedInstance_Array> arrays = instance == null ? null : instance.getArray();
    if (arrays != null) {
      for (XmlBackedInstance_Array array : arrays) {
        // A null array wrapper, or one with no element list, adds no tuple, unlike a null foreign
        // key.
        List<XmlBackedInstance> arrayElts = array == null ? null : array.getXmlBackedInstance();
        if (arrayElts != null) {
          for (XmlBackedInstance arrayElt : arrayElts) {
            populateTuples(tuples, arrayElt);
          }
        }
      }
    }
  }

  /**
   * A null array adds nothing, but each element, null or not, adds exactly one tuple.
   */
  static void populateTuples(List<AddressBookUIDTuple> tuples, ABContactContact[] relatedContacts) {
    if (relatedContacts != null) {
      for (ABContactContact rc : relatedContacts) {
        AddressBookUIDTuple tuple = ABExtensionInterfacesEnhancement.getAddressBookUIDTupleFactory().newInstance();
        // Source and target links get the same entity type, so the tuple does not record the
        // direction of the link.
        tuple.setEntityType("ABContactContact");
        tuple.setLinkID(rc == null ? null : rc.getLinkID());
        tuple.setExternal_PublicID(rc == null ? null : rc.getExternal_PublicID());
        tuples.add(tuple);
      }
    }
  }

  /**
   * Returns the Gosu runtime type of this object, as IGosuClassObject requires.
   */
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}

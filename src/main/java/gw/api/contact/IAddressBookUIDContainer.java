/*
 * Holds a contact's address book UID and accepts a list of address book UID tuples to update.
 */
package gw.api.contact;

import java.util.List;

public interface IAddressBookUIDContainer extends gw.lang.reflect.gs.IGosuClassObject{
 public abstract void setContactABUID(String contactABUID);
 public abstract String getContactABUID();
 public abstract void updateAddressBookUIDTuples(List<AddressBookUIDTuple> addressBookUIDTupleList);
}

/*
 * newInstance() hands out a fresh, empty container, so any instance can serve as the factory. Each
 * container holds only its own LinkID and tuple list.
 */
package gw.api.contact;

import java.util.ArrayList;
import java.util.List;

/**
 * A contact's LinkID and the tuple of each bean mapped with it; also its own factory.
 */
public class AddressBookUIDContainerImpl implements IAddressBookUIDContainer, IAddressBookUIDContainerFactory {
  private String _contactABUID;
  private List<AddressBookUIDTuple> _addressBookUIDTuples = new ArrayList<>();

  public IAddressBookUIDContainer newInstance() {
    return new AddressBookUIDContainerImpl();
  }

  public void setContactABUID(String contactABUID) {
    _contactABUID = contactABUID;
  }

  public String getContactABUID() {
    return _contactABUID;
  }

  public void updateAddressBookUIDTuples(List<AddressBookUIDTuple> addressBookUIDTupleList) {
    // Copies the argument, so later changes to the caller's list do not reach the container; a
    // null list throws NullPointerException.
    _addressBookUIDTuples = new ArrayList<>(addressBookUIDTupleList);
  }

  public List<AddressBookUIDTuple> getAddressBookUIDTuples() {
    // Returns the stored list itself, so changes made by the caller change the container.
    return _addressBookUIDTuples;
  }
}

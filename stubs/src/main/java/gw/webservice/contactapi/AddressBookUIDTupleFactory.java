// Stand-in for the host platform's type of this name: makes the tuples of an address book UID container.
package gw.webservice.contactapi;

import gw.api.contact.AddressBookUIDTuple;

public class AddressBookUIDTupleFactory {
  public AddressBookUIDTuple newInstance() {
    return new AddressBookUIDTuple();
  }
}

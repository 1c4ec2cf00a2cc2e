// Stand-in for the host platform's type of this name.
package com.elnovio.pl.domain.contact;

import typekey.ContactTagType;

/** The tags of a contact, as tag types. */
public interface CommonContactAdapter {
  ContactTagType[] getTagTypes();

  void setTagTypes(ContactTagType[] contactTagTypes);
}

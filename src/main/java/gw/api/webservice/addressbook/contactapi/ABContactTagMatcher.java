/*
 * Holds a changeable set of contact tag types, together with a flag that chooses whether all tags
 * must match.
 */
package gw.api.webservice.addressbook.contactapi;

import gw.lang.PublishInGosu;

import typekey.ContactTagType;

@PublishInGosu
public interface ABContactTagMatcher {
  ContactTagType[] getTags();

  void addTag(ContactTagType aType);

  void removeTag(ContactTagType aType);

  boolean isMatchAllTags();

  void setMatchAllTags(boolean matchAll);
}

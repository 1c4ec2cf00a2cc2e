package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.pl.domain.contact.CommonContactAdapter;

import entity.ABContact;
import entity.ABContactTag;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import typekey.ContactTagType;

/**
 * Used as the specific adapter between ABContact and CommonContact.
 */
public class ABContactCommonContactAdapter implements CommonContactAdapter {
  private ABContact _owner;

  public ABContactCommonContactAdapter(ABContact owner) {
    _owner = owner;
  }

  @Override
  public ContactTagType[] getTagTypes() {
    // One entry per tag entity, in the entity's order. Repeated types are not collapsed here.
    ABContactTag[] ownerTags = _owner.getTags();
    ContactTagType[] contactTagTypes = new ContactTagType[ownerTags.length];
    for (int i = 0; i < ownerTags.length; i++) {
      contactTagTypes[i] = ownerTags[i].getType();
    }
    return contactTagTypes;
  }

  @Override
  public void setTagTypes(ContactTagType[] contactTagTypes) {
    // Looking at just the entity design, an obvious way to set the type
    // values is to remove all the current entity instances and create
    // new ones with the contactTagTypes values. However, this is
    // very inefficient in that it requires deletes followed by inserts.
    // It is much less work for the system to change an existing entity's
    // TagType. Therefore this code recycles as many existing tag entity
    // instances as possible.

    // Create a map of contact tag types to ABContactTag instances
    // based on the current state of the contact.
    Map<ContactTagType, ABContactTag> origTagMap = new HashMap<ContactTagType, ABContactTag>();
    ABContactTag[] currentTags = _owner.getTags();
    for (int i = 0; i < currentTags.length; i++) {
      // If two existing tags share a type, only the last one is kept in the map, so only that one
      // can be reused.
      origTagMap.put(currentTags[i].getType(), currentTags[i]);
    }

    // Create a new set of tags using existing ABContactTag instances if
    // possible.
    Set<ContactTagType> tagSet = new HashSet<ContactTagType>();
    // Duplicates in the input collapse to one tag per type. The result order follows the HashSet,
    // not the input.
    tagSet.addAll(Arrays.asList(contactTagTypes));
    Iterator<ContactTagType> tagIterator = tagSet.iterator();
    // The array is sized by the number of distinct types, so the loop draws each iterator element
    // exactly once.
    ABContactTag[] contactTags = new ABContactTag[tagSet.size()];
    for (int i = 0; i < contactTags.length; i++) {
      ContactTagType tagType = tagIterator.next();
      ABContactTag tag = origTagMap.get(tagType);
      if (tag != null) {
        contactTags[i] = tag;
        // Removing the reused tag from the map stops it from being claimed again. Tags still left
        // in the map are the ones not carried over.
        origTagMap.remove(tag.getType());
      }
      else {
        contactTags[i] = new ABContactTag(_owner.getBundle());
        contactTags[i].setType(tagType);
      }
    }

    // Assign the current _owner ABContactTag instances to the new set
    _owner.setFieldValue(ABContact.TAGS_PROP.get(), contactTags);
  }
}

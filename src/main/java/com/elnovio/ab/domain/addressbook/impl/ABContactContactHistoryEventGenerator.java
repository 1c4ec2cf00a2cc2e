/*
 * Writes History entries on the contacts touched by a change to one ABContactContact row, which
 * links a source contact to a related contact under a relationship type. init finds which of three
 * tracked fields changed and captures the before and after contacts and relationship codes.
 * makeABContactEventTypeMap marks each contact with add, remove or update, makeSingleEventMap
 * reduces those marks to one event, and generateHistoryEvent writes one entry per contact. Each
 * generateHistoryEvents call overwrites the captured instance fields, so init must run before the
 * other steps.
 */
package com.elnovio.ab.domain.addressbook.impl;

import com.elnovio.ab.domain.history.impl.TrackedChangeImpl;
import com.elnovio.ab.system.dependency.ABDependencies;
import com.elnovio.ab.system.internal.InternalMethods;
import com.elnovio.pl.domain.contact.config.ContactRelationshipConfigFile;
import com.elnovio.pl.domain.contact.config.ContactRelationshipPair;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.ABContact;
import entity.ABContactContact;
import entity.History;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Key;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import typekey.ContactBidiRel;
import typekey.ContactRel;
import typekey.CustomHistoryType;

/**
 * Generates History events for ABContactContact changes
 */
class ABContactContactHistoryEventGenerator {
  private enum HistoryEventType {
    add,
    remove,
    update
  }

  /**
   * These names are compared against the changed-field names and passed to getOriginalValue, so
   * they must match the entity's property names.
   */
  private final static String SrcABContactField = "SrcABContact";
  private final static String RelABContactField = "RelABContact";
  private final static String RelField = "Rel";

  // ABContactContact currently being updated
  private ABContactContact _abContactContact;

  // which of the tracked fields changed
  private boolean _srcABContactChanged;
  private boolean _relABContactChanged;
  private boolean _relChanged;

  // generic names to avoid confusion
  private ABContact _sc2;
  /**
   * Suffix 1 holds the value from before the change and suffix 2 the current value. When a field
   * did not change, both name the same object, and the identity tests in generateHistoryEvent rely
   * on that.
   */
  private ABContact _sc1;
  private ABContact _rc2;
  private ABContact _rc1;
  /**
   * These are the codes of the old and new relationship pairs. The forward code describes the link
   * from the source contact's side, and the reverse code from the related contact's side.
   */
  private ContactBidiRel _rel1Forward;
  private ContactBidiRel _rel1Reverse;
  private ContactBidiRel _rel2Forward;
  private ContactBidiRel _rel2Reverse;

  /**
   * Entry point for one row: init must come first because the later steps read only the fields it
   * sets.
   */
  void generateHistoryEvents(ABContactContact abContactContact) {
    init(abContactContact);
    ABContactEventTypeMap contactEventTypes = makeABContactEventTypeMap();
    Map<ABContact, HistoryEventType> singleEventMap = makeSingleEventMap(contactEventTypes);
    // HashMap iteration order is unspecified, so the order in which contacts receive entries is
    // not fixed.
    for (ABContact contact : singleEventMap.keySet()) {
      generateHistoryEvent(contact, singleEventMap.get(contact));
    }
  }

  private void init(ABContactContact abContactContact) {
    _abContactContact = abContactContact;

    Map<String, Object> changedFields = new HashMap<String, Object>();
    Set<? extends IEntityPropertyInfo> entityPropertyInfos = InternalMethods.asABContactContactInternal(_abContactContact).getChangedFieldsForRow();
    for (IEntityPropertyInfo entityPropertyInfo : entityPropertyInfos) {
      changedFields.put(entityPropertyInfo.getName(), "");
    }
    _srcABContactChanged = changedFields.containsKey(SrcABContactField);
    _relABContactChanged = changedFields.containsKey(RelABContactField);
    _relChanged = changedFields.containsKey(RelField);

    _sc2 = _abContactContact.getSrcABContact();
    _sc1 = _srcABContactChanged ? abContactOriginalValue(SrcABContactField) : _sc2;
    _rc2 = _abContactContact.getRelABContact();
    _rc1 = _relABContactChanged ? abContactOriginalValue(RelABContactField) : _rc2;

    ContactRel rel2 = _abContactContact.getRel();
    // Unlike the contact fields, the original relationship is stored as the typekey itself, so a
    // cast is enough.
    ContactRel rel1 = _relChanged ? (ContactRel) _abContactContact.getOriginalValue(RelField) : rel2;
    ContactRelationshipConfigFile relationshipConfig = ABDependencies.getAddressBookConfiguration().getContactRelationshipConfig();
    // Both pairs are looked up even when the relationship did not change; in that case rel1 equals
    // rel2 and the old and new codes match.
    ContactRelationshipPair rel1Pair = relationshipConfig.getContactRelationshipPair(rel1);
    ContactRelationshipPair rel2Pair = relationshipConfig.getContactRelationshipPair(rel2);
    _rel1Forward = rel1Pair.getForwardAccessor().getContactBidiRelCode();
    _rel1Reverse = rel1Pair.getReverseAccessor().getContactBidiRelCode();
    _rel2Forward = rel2Pair.getForwardAccessor().getContactBidiRelCode();
    _rel2Reverse = rel2Pair.getReverseAccessor().getContactBidiRelCode();
  }

  /**
   * Example: only the source changes from A to B, with related contact C. A gets remove, B gets
   * add, and C gets update twice, since _rc1 and _rc2 are both C. Marks from several changed
   * fields build up on the same contact.
   */
  private ABContactEventTypeMap makeABContactEventTypeMap() {
    ABContactEventTypeMap contactEventTypes = new ABContactEventTypeMap();
    // rel changed: every involved contact gets an update event
    if (_relChanged) {
      contactEventTypes.add(_sc1, HistoryEventType.update);
      contactEventTypes.add(_sc2, HistoryEventType.update);
      contactEventTypes.add(_rc1, HistoryEventType.update);
      contactEventTypes.add(_rc2, HistoryEventType.update);
    }
    // source contact changed: old source loses the relationship, new source gains it,
    // the related contacts get an update event
    if (_srcABContactChanged) {
      contactEventTypes.add(_sc1, HistoryEventType.remove);
      contactEventTypes.add(_sc2, HistoryEventType.add);
      contactEventTypes.add(_rc1, HistoryEventType.update);
      contactEventTypes.add(_rc2, HistoryEventType.update);
    }
    // related contact changed: old related contact loses the relationship, new one gains it,
    // the source contacts get an update event
    if (_relABContactChanged) {
      contactEventTypes.add(_sc1, HistoryEventType.update);
      contactEventTypes.add(_sc2, HistoryEventType.update);
      contactEventTypes.add(_rc1, HistoryEventType.remove);
      contactEventTypes.add(_rc2, HistoryEventType.add);
    }
    return contactEventTypes;
  }

  /**
   * Reduces each contact's marks to one event. Add together with remove becomes update; otherwise
   * add wins, then remove, then update. Example: swapping source A and related C marks A with
   * remove, update and add, and C with add, update and remove, so both get a single update. Add
   * with remove but no update throws.
   */
  private Map<ABContact, HistoryEventType> makeSingleEventMap(ABContactEventTypeMap contactEventTypes) {
    Map<ABContact, HistoryEventType> singleEventMap = new HashMap<ABContact, HistoryEventType>();
    for (ABContact contact : contactEventTypes.contacts()) {
      if (contactEventTypes.hasEventType(contact, HistoryEventType.add) && contactEventTypes.hasEventType(contact, HistoryEventType.remove)) {
        if (contactEventTypes.hasEventType(contact, HistoryEventType.update)) {
          singleEventMap.put(contact, HistoryEventType.update);
        }
        else {
          throw new RuntimeException("Expected EventType.update");
        }
      }
      else if (contactEventTypes.hasEventType(contact, HistoryEventType.add)) {
        singleEventMap.put(contact, HistoryEventType.add);
      }
      else if (contactEventTypes.hasEventType(contact, HistoryEventType.remove)) {
        singleEventMap.put(contact, HistoryEventType.remove);
      }
      else if (contactEventTypes.hasEventType(contact, HistoryEventType.update)) {
        singleEventMap.put(contact, HistoryEventType.update);
      }
      else {
        throw new RuntimeException("Expected at least one EventType");
      }
    }
    return singleEventMap;
  }

  private ABContact abContactOriginalValue(String field) {
    // The original value of a contact reference is a Key, so the old contact is loaded from the
    // row's own bundle.
    Key key = (Key) _abContactContact.getOriginalValue(field);
    return (ABContact) _abContactContact.getBundle().loadBean(key);
  }

  private void generateHistoryEvent(ABContact contact, HistoryEventType historyEventType) {
    // These identity checks pick the partner contact. A contact that was the old source sees the
    // old related contact as its partner, and any other contact sees the old source; the same rule
    // picks the new partner and decides between the forward and reverse code. Example: a contact
    // that is _rc2 but not _sc2 gets _sc2 as its new partner and _rel2Reverse as its new code.
    boolean isSC1 = contact == _sc1;
    boolean isSC2 = contact == _sc2;
    ABContact oldRelatedContact = isSC1 ? _rc1 : _sc1;
    ABContact newRelatedContact = isSC2 ? _rc2 : _sc2;
    ContactBidiRel oldContactBidiRel = isSC1 ? _rel1Forward : _rel1Reverse;
    ContactBidiRel newContactBidiRel = isSC2 ? _rel2Forward : _rel2Reverse;
    DisplayKey description;
    CustomHistoryType type;
    switch (historyEventType) {
      case add:
        type = CustomHistoryType.TC_RELATEDCONTACTADDED;
        description = new DisplayKey("Java.ABContactContact.Added");
        // An added relationship has no old side, so the tracked changes run from null to the new
        // values.
        oldRelatedContact = null;
        oldContactBidiRel = null;
        break;
      case remove:
        type = CustomHistoryType.TC_RELATEDCONTACTREMOVED;
        description = new DisplayKey("Java.ABContactContact.Removed");
        // A removed relationship has no new side, so the tracked changes run from the old values
        // to null.
        newRelatedContact = null;
        newContactBidiRel = null;
        break;
      case update:
        type = CustomHistoryType.TC_RELATEDCONTACTUPDATED;
        description = new DisplayKey("Java.ABContactContact.Updated");
        break;
      default:
        throw new RuntimeException("Unexpected HistoryEventType: " + historyEventType);
    }

    // description is changed contact name
    ABContact showContact = oldRelatedContact != null ? oldRelatedContact : newRelatedContact;
    // The text names the old partner if there is one, else the new one; when both are null there
    // is no name to show.
    if (showContact == null) {
      throw new RuntimeException("Didn't expect newRelatedContact and oldRelatedContact to both be null");
    }
    // The chosen partner's display name is the single argument substituted into the localized
    // text.
    History history = contact.addHistory(type, description.localize(new Object[]{showContact.getDisplayName()}));
    // This is a reference comparison: an update where the partner stayed the same records no
    // related-contact change. The same holds for the relationship code below.
    if (oldRelatedContact != newRelatedContact) {
      TrackedChangeImpl.addRelatedContactTrackedChange(history, oldRelatedContact, newRelatedContact);
    }
    if (oldContactBidiRel != newContactBidiRel) {
      TrackedChangeImpl.addRelTrackedChange(history, oldContactBidiRel, newContactBidiRel);
    }
  }

  /**
   * Holds the set of event marks for each contact as nested maps whose values are all DUMMY.
   */
  private class ABContactEventTypeMap {
    private final Object DUMMY = "";
    private Map<ABContact, Map<HistoryEventType, Object>> _map;

    private ABContactEventTypeMap() {
      _map = new HashMap<ABContact, Map<HistoryEventType, Object>>();
    }

    private void add(ABContact contact, HistoryEventType eventType) {
      getEventTypes(contact).put(eventType, DUMMY);
    }

    private Set<ABContact> contacts() {
      return _map.keySet();
    }

    private boolean hasEventType(ABContact contact, HistoryEventType eventType) {
      return getEventTypes(contact).containsKey(eventType);
    }

    /**
     * Creates and stores an empty entry for an unknown contact, so even hasEventType adds that
     * contact to contacts(). The reduce loop queries only contacts already present.
     */
    private Map<HistoryEventType, Object> getEventTypes(ABContact contact) {
      Map<HistoryEventType, Object> eventTypes = _map.get(contact);
      if (eventTypes == null) {
        eventTypes = new HashMap<HistoryEventType, Object>();
        _map.put(contact, eventTypes);
      }
      return eventTypes;
    }
  }
}

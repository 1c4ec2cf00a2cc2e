package com.elnovio.ab.domain.history.impl;

import com.elnovio.ab.system.dependency.ABDependencies;
import com.elnovio.ab.system.logging.ABLoggerCategory;
import com.elnovio.pl.domain.contact.config.ContactRelationshipConfigFile;
import com.elnovio.pl.domain.contact.config.ContactRelationshipPair;
import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;

import entity.ABContact;
import entity.History;

import gw.ab.history.entity.TrackedChange;
import gw.api.locale.DisplayKey;

import java.util.MissingResourceException;

import typekey.ContactBidiRel;
import typekey.ContactRel;

/**
 * Proxy for a single tracked change that resolves a readable label for the changed field. It also
 * holds static helpers that add tracked changes to a history for a changed related contact and for
 * a changed relationship. A relationship change first converts each ContactRel into the
 * direction-specific ContactBidiRel from the address book relationship config.
 */
public class TrackedChangeImpl extends AbstractVersionableBeanProxy implements TrackedChange
{

  public TrackedChangeImpl(entity.TrackedChange owner) {
    super(owner);
  }
  
  protected entity.TrackedChange getOwner() {
    return (entity.TrackedChange) super.getOwner();
  }
  
  public String getChangedField() {
    String changedField = null;
    String displayKey = getDisplayKey();
    
    if (displayKey != null) {
      try {
        changedField = DisplayKey.get(displayKey);
      }
      catch (MissingResourceException e) {
        // A missing key is logged instead of thrown, so the label still resolves to the field
        // name.
        ABLoggerCategory.APPLICATION_ADDRESSBOOK_CONFIG.warn("DisplayKey not found: " + displayKey);
      }
    }
    // Falls back to the raw field name when the display key is null, missing from resources, or
    // resolves to an empty string.
    return changedField != null && !changedField.equals("") ? changedField : getField();
  }
  
  public static void addRelatedContactChanges(History history, ABContact oldRelatedContact, ABContact newRelatedContact, 
                                              ContactRel oldContactRel, ContactRel newContactRel, boolean isSrc) {
    // Both checks compare references and run independently, so one call adds zero, one or two
    // tracked changes.
    if (oldRelatedContact != newRelatedContact) {
      addRelatedContactTrackedChange(history, oldRelatedContact, newRelatedContact);
    }
    if (oldContactRel != newContactRel) {
      addRelTrackedChange(history, oldContactRel, newContactRel, isSrc);
    }
  }
  
  public static void addRelatedContactTrackedChange(History history, ABContact oldRelatedContact, ABContact newRelatedContact) {
    entity.TrackedChange trackedChange = entity.TrackedChange.TYPE.newInstance(history.getBundle());
    trackedChange.setField("RelatedContact");
    trackedChange.setDisplayKey("Web.HistoryTrackedChangesLV.ChangedField.RelatedContact");
    // Null contacts are recorded as null, not as an empty string.
    trackedChange.setOldValue(toStringHandleNull(oldRelatedContact));
    trackedChange.setNewValue(toStringHandleNull(newRelatedContact));
    history.addToTrackedChanges(trackedChange);
  }
  
  /**
   * Takes values that are already directional, with no config lookup.
   */
  public static void addRelTrackedChange(History history, ContactBidiRel oldContactBidiRel, ContactBidiRel newContactBidiRel) {
    entity.TrackedChange trackedChange = entity.TrackedChange.TYPE.newInstance(history.getBundle());
    trackedChange.setField("Rel");
    trackedChange.setDisplayKey("Web.HistoryTrackedChangesLV.ChangedField.Rel");
    trackedChange.setOldValue(toStringHandleNull(oldContactBidiRel));
    trackedChange.setNewValue(toStringHandleNull(newContactBidiRel));
    history.addToTrackedChanges(trackedChange);
  }
  
  /**
   * The ContactRel overload is chosen at compile time, and the isSrc flag selects the direction.
   */
  private static void addRelTrackedChange(History history, ContactRel oldContactRel, ContactRel newContactRel, boolean isSrc) {
    ContactRelationshipConfigFile relationshipConfig = ABDependencies.getAddressBookConfiguration().getContactRelationshipConfig();
    
    ContactBidiRel oldContactBidiRel = null;
    if (oldContactRel != null) {
      // The pair is dereferenced, so every non-null relationship passed in needs a configured
      // pair.
      ContactRelationshipPair oldRelPair = relationshipConfig.getContactRelationshipPair(oldContactRel);
      // isSrc true takes the forward accessor's code, and false takes the reverse one. A null
      // relationship stays null.
      oldContactBidiRel = isSrc ? oldRelPair.getForwardAccessor().getContactBidiRelCode() : oldRelPair.getReverseAccessor().getContactBidiRelCode();
    }
    ContactBidiRel newContactBidiRel = null;
    if (newContactRel != null) {
      ContactRelationshipPair newRelPair = relationshipConfig.getContactRelationshipPair(newContactRel);
      newContactBidiRel = isSrc ? newRelPair.getForwardAccessor().getContactBidiRelCode() : newRelPair.getReverseAccessor().getContactBidiRelCode();
    }
    
    addRelTrackedChange(history, oldContactBidiRel, newContactBidiRel);
  }
  
  private static String toStringHandleNull(Object obj) {
    // Passes null through unchanged.
    return (obj == null) ? null : obj.toString();
  }
  
  private String getDisplayKey() {
    return getOwner().getDisplayKey();
  }
  
  private String getField() {
    return getOwner().getField();
  }
  
}

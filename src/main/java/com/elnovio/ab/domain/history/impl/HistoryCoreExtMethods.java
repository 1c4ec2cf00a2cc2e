package com.elnovio.ab.domain.history.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.KeyableBean;
import entity.User;

import java.util.Map;

import typekey.CustomHistoryType;

/**
 * Operations for filling a History entry and its tracked changes. Both createTrackedChanges forms
 * and the NoRestrict form do nothing once the entry has any tracked change, and a null map leaves
 * display keys unset. createTrackedChangesNoOriginalValues always adds its change and leaves the
 * old value unset.
 */
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface HistoryCoreExtMethods
{
  /**
   * If no tracked changes already exist for this history object, this method will compare bean to its 
   * loaded bundle version and create tracked changes for all the differences.
   * 
   * @param bean bean to compare.
   */
  void createTrackedChanges(KeyableBean bean);
  /**
   * If no tracked changes already exist for this history object, this method will compare bean to its 
   * loaded bundle version and create tracked changes for all the differences in the given entity fields.
   * 
   * @param bean bean to compare.
   * @param fieldsToTrack the map of fields to track
   */
  void createTrackedChanges(KeyableBean bean, Map<String, java.lang.String> fieldsToTrack);
  /**
   * Like createTrackedChanges, but records every changed field; the map only supplies display keys.
   */
  void createTrackedChangesNoRestrict(KeyableBean bean, Map<String, java.lang.String> fieldsToTrack);
  /**
   * Adds a tracked change that has a new value but no old value.
   */
  void createTrackedChangesNoOriginalValues(String field, String displayKey, String newValue);
  /**
   * Populates the common history fields using the current user.
   * 
   * @param type the {@link typekey.CustomHistoryType} to use.
   * @param description the description of the history entry.
   */
  void populateBaseFields(CustomHistoryType type, String description);
  /**
   * Populates the common history fields.
   *
   * @param type the {@link typekey.CustomHistoryType} to use.
   * @param description the description of the history entry.
   * @param user the user that made the changes.
   */
  void populateBaseFields(CustomHistoryType type, String description, User user);
}

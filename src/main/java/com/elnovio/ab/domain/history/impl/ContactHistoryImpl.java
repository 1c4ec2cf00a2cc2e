/*
 * Records history for a contact. populateBaseFields stores the contact, copies the external update
 * user and app from the contact, and then has the owning history entity fill the common fields.
 * The overload without a user passes the current user from PLDependencies.
 */
package com.elnovio.ab.domain.history.impl;

import com.elnovio.pl.system.dependency.PLDependencies;

import entity.ABContact;
import entity.User;

import gw.ab.history.entity.ContactHistory;

import typekey.CustomHistoryType;

public class ContactHistoryImpl extends HistoryCoreExtMethodsImpl implements ContactHistory
{

  public ContactHistoryImpl(entity.ContactHistory owner)
  {
    super(owner);
  }

  protected entity.ContactHistory getOwner()
  {
    return (entity.ContactHistory) super.getOwner();
  }

  @Override
  public void populateBaseFields(ABContact contact, CustomHistoryType custom, String description)
  {
    populateBaseFields(contact, custom, description, PLDependencies.getCommonDependencies().getCurrentUser());
  }
  
  @Override
  public void populateBaseFields(ABContact contact, CustomHistoryType custom, String description, User user) 
  {
    // The contact is dereferenced on the next lines, so it must be non-null here.
    setABContact(contact);
    setExternalUpdateUser(contact.getExternalUpdateUser());
    setExternalUpdateApp(contact.getExternalUpdateApp());
    // The common fields (type, description, user) are set last, through the owning entity.
    getOwner().populateBaseFields(custom, description, user);
  }

  private void setABContact(ABContact value)
  {
    getOwner().setABContact(value);
  }

  private void setExternalUpdateUser(String value)
  {
    getOwner().setExternalUpdateUser(value);
  }

  private void setExternalUpdateApp(String value)
  {
    getOwner().setExternalUpdateApp(value);
  }
}

/*
 * Defines the address book's navigation targets as LocationConstructor subclasses, each bound to a
 * location name in its constructor and reached through a shared static instance. Each
 * getDestination overload forwards its typed arguments unchanged to createDestination, so the
 * parameter list decides which arguments the named location receives. ABContactSearch and
 * ABContactSearchWithType both name the ABContactSearch location, one with no arguments and one
 * with a type. getAllConstructors returns the collection held in the inherited _allConstructors
 * field.
 */
package com.elnovio.ab.web.navigation;

import com.elnovio.pl.web.navigation.Destination;
import com.elnovio.pl.web.navigation.LocationConstructor;
import com.elnovio.pl.web.navigation.PLConstructors;

import entity.ABContact;
import entity.Group;
import entity.User;

import gw.api.bean.compare.ui.DiffDisplay;
import gw.api.webservice.addressbook.contactapi.ABContactSearchResult;
import gw.lang.reflect.IType;

import java.util.Collection;

/**
 * Contains the {@link LocationConstructor} subtypes for this application and
 * helper methods for working with them.
 */
public class ABConstructors extends PLConstructors
{
  /**
   * Targets the ABContactDetailPopup location with the contact to show as its only argument.
   */
  public static class ABContactDetailPopupConstructor extends LocationConstructor
  {
    public ABContactDetailPopupConstructor()
    {
      super("ABContactDetailPopup");
    }

    public Destination getDestination(ABContact viewContact)
    {
      return createDestination(viewContact);
    }
  }
  /**
   * Callers navigate through this shared instance, e.g.
   * ABContactDetailPopup.getDestination(contact) builds a destination for that contact's popup.
   */
  public static ABContactDetailPopupConstructor ABContactDetailPopup = new ABContactDetailPopupConstructor();


  /**
   * Same shape as the popup constructor but bound to the ContactDetail location, so the contact
   * opens there rather than in the popup.
   */
  public static class ContactDetailPageConstructor extends LocationConstructor
  {
    public ContactDetailPageConstructor()
    {
      super("ContactDetail");
    }

    public Destination getDestination(ABContact viewContact)
    {
      return createDestination( viewContact);
    }
  }
  public static ContactDetailPageConstructor ContactDetailPage = new ContactDetailPageConstructor();

  public static class ABContactSearchConstructor extends LocationConstructor
  {
    public ABContactSearchConstructor()
    {
      super("ABContactSearch");
    }

    /**
     * No arguments are forwarded, so the search location opens without a preset type.
     */
    public Destination getDestination()
    {
      return createDestination();
    }
  }
  public static ABContactSearchConstructor ABContactSearch = new ABContactSearchConstructor();


  /**
   * Shares the ABContactSearch location name with the plain search constructor; this one forwards
   * an IType argument.
   */
  public static class ABContactSearchWithTypeConstructor extends LocationConstructor
  {
    public ABContactSearchWithTypeConstructor()
    {
      super("ABContactSearch");
    }

    public Destination getDestination(IType viewContact)
    {
      return createDestination(viewContact);
    }
  }
  public static ABContactSearchWithTypeConstructor ABContactSearchWithType = new ABContactSearchWithTypeConstructor();


  public static class UserDetailPageConstructor extends LocationConstructor
  {
    public UserDetailPageConstructor()
    {
      super("UserDetailPage");
    }

    public Destination getDestination(User user)
    {
      return createDestination(user);
    }
  }
  public static UserDetailPageConstructor UserDetail = new UserDetailPageConstructor();

  public static class GroupDetailConstructor extends LocationConstructor
  {
    public GroupDetailConstructor()
    {
      super("GroupDetailPage");
    }

    public Destination getDestination(Group viewGroup)
    {
      return createDestination(viewGroup);
    }
  }
  public static GroupDetailConstructor GroupDetail = new GroupDetailConstructor();

  /*** 
   * Constructors below are used to go into edit mode for specific workflows.
   */
  public static class PendingContactMatchWorksheetConstructor extends LocationConstructor
  {
    public PendingContactMatchWorksheetConstructor()
    {
      super("PendingContactMatchWorksheet");
    }

    /**
     * The contact and the search result are forwarded in this order, which is the order the
     * location receives them.
     */
    public Destination getDestination(ABContact contact, ABContactSearchResult results)
    {
      return createDestination(contact, results);
    }
  }
  public static PendingContactMatchWorksheetConstructor PendingContactMatchWorksheet = new PendingContactMatchWorksheetConstructor();

  public static class PendingChangesEditWorksheetConstructor extends LocationConstructor
  {
    public PendingChangesEditWorksheetConstructor()
    {
      super("PendingChangesEditWorksheet");
    }

    /**
     * The location receives a single DiffDisplay argument.
     */
    public Destination getDestination(DiffDisplay diffDisplay)
    {
      return createDestination(diffDisplay);
    }
  }
  public static PendingChangesEditWorksheetConstructor PendingChangesEditWorksheet = new PendingChangesEditWorksheetConstructor();


  /**
   * Returns the inherited field itself, not a copy, as a raw Collection, so callers cast its
   * elements themselves.
   */
  public static Collection getAllConstructors()
  {
    return _allConstructors;
  }

}

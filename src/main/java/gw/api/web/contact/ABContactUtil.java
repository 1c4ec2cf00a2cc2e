/*
 * Helpers for deleting, opening and creating contacts from the web layer. Deletions run in a new
 * bundle that is committed at once. Creation looks up the entity type by subtype name and calls
 * its bundle-taking constructor reflectively.
 */
package gw.api.web.contact;

import com.elnovio.ab.web.navigation.ABConstructors;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.web.config.PCFTypeUtil;

import entity.ABContact;
import entity.KeyableBean;

import gw.api.locale.DisplayKey;
import gw.api.webservice.exception.RequiredFieldException;
import gw.entity.IEntityType;
import gw.lang.reflect.IConstructorHandler;
import gw.lang.reflect.IConstructorInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.BundleProvider;

import pcf.api.Location;

public class ABContactUtil {

  public static void deleteContacts(ABContact[] contacts) {
    Bundle bundle = new EntityBundleImpl();
    for (ABContact contact : contacts) {
      // Removal must act on the copy returned by add, which belongs to this bundle; all contacts
      // are then committed together in one commit.
      contact = bundle.add(contact);
      contact.remove();
    }
    bundle.commit();
  }

  public static void deleteContact(ABContact contact, Location webLocation) {
    Bundle bundle = new EntityBundleImpl();
    contact = bundle.add(contact);
    contact.remove();
    bundle.commit();
    // If the navigator can pop the current location, its pending edit changes are cancelled;
    // otherwise the user is sent to contact search.
    if (PLDependencies.getNavigator().canPopLocation(PCFTypeUtil.getLocationWidget(webLocation))) {
      // Cancel and clean any changes of the edit bundle made prior to this
      PCFTypeUtil.getLocationWidget(webLocation).cancelChanges();
    } else {
      ABConstructors.ABContactSearch.getDestination().go();
    }
  }

  public static void viewContact(Boolean isSelectMode, ABContact contact, Location webLocation) {
    // A null flag counts as false here, so it opens the full detail page rather than the popup.
    if (Boolean.TRUE.equals(isSelectMode)) {
      ABConstructors.ABContactDetailPopup.getDestination(contact).push(PCFTypeUtil.getLocationWidget(webLocation));
    } else {
      ABConstructors.ContactDetailPage.getDestination(contact).go();
    }
  }

  public static ABContact createContactOverridingSecurity(String subtype) throws RequiredFieldException {
    return createContact(subtype, new EntityBundleImpl(), true);
  }

  public static ABContact createContact(String subtype, Bundle bundle, boolean nonPersistent) throws RequiredFieldException {
    // The subtype name is resolved as a relative type name; an unknown name becomes a
    // RequiredFieldException.
    IEntityType entityType = (IEntityType) TypeSystem.getByRelativeName(subtype);
    if (entityType == null) {
      throw new RequiredFieldException(DisplayKey.get("Webservice.ABContactAPI.Contact.Create.InvalidSubtype", subtype));
    }
    IType bundleProviderType = TypeSystem.get(BundleProvider.class);
    IConstructorInfo ci = entityType.getTypeInfo().getConstructor(new IType[]{bundleProviderType});
    IConstructorHandler ch = ci.getConstructor();
    KeyableBean bean = (KeyableBean) ch.newInstance(new Object[]{bundle});
    // Only marked beans skip persistence; createContactOverridingSecurity always marks its bean
    // this way.
    if (nonPersistent) {
      InternalMethods.asBeanInternal(bean).markAsNotPersisting();
    }
    return (ABContact) bean;
  }
}

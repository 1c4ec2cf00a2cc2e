// Stand-in for the host platform's type of this name: a permission, known by its code (e.g. "abview").
package com.elnovio.pl.system.security;

import com.elnovio.pl.domain.contact.security.DeleteABContactPermissionHandler;
import com.elnovio.pl.domain.contact.security.EditABContactPermissionHandler;
import com.elnovio.pl.system.integration.plugins.ExtensionInterfacesManager;

import entity.ABContact;
import entity.CommonContact;
import entity.User;

import typekey.ContactTagType;

public class PermKey {
  private final String _code;

  public PermKey(String code) {
    _code = code;
  }

  public String getCode() {
    return _code;
  }

  /**
   * Whether one of the user's roles holds this permission; no user has none. Asked about a contact
   * tag type, an address-book permission ("ab&lt;action&gt;") also needs the tag one
   * ("anytag&lt;action&gt;"), and so does one asked about a contact with tags, as the search's tag
   * filter has it; asked about a contact that the registered permission handler calls a
   * preferred vendor, editing and deleting also need their preferred-vendor permission ("abeditpref",
   * "abdeletepref").
   */
  public boolean hasPermission(User user, Object object) {
    if (!UserRoles.hasPermission(user, _code)) {
      return false;
    }
    if (object instanceof ContactTagType && _code.startsWith("ab")) {
      return UserRoles.hasPermission(user, "anytag" + _code.substring(2));
    }
    if (object instanceof ABContact && _code.matches("ab(create|view|edit|delete)")) {
      for (ContactTagType type : ((ABContact) object).getTagTypes()) {
        if (!hasPermission(user, type)) {
          return false;
        }
      }
    }
    if (object instanceof CommonContact && isPreferredVendor((CommonContact) object)) {
      return UserRoles.hasPermission(user, _code + "pref");
    }
    return true;
  }

  /** Asked of the registered edit or delete handler; for other permissions no contact counts as one. */
  private boolean isPreferredVendor(CommonContact contact) {
    if (_code.equals("abedit")) {
      return ExtensionInterfacesManager.DEFAULT.getImplementation(EditABContactPermissionHandler.class).isPreferredVendor(contact);
    }
    return _code.equals("abdelete") && ExtensionInterfacesManager.DEFAULT.getImplementation(DeleteABContactPermissionHandler.class).isPreferredVendor(contact);
  }

  public String toString() {
    return _code;
  }
}

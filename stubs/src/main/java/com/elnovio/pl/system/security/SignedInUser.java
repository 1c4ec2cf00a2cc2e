// Stand-in for the host platform's session user: the one user the settings sign in, with the roles named there.
package com.elnovio.pl.system.security;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.config.AppSettings;
import com.elnovio.pl.system.dependency.CommonDependencies;

import entity.Privilege;
import entity.Role;
import entity.User;

import gw.pl.persistence.core.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import typekey.SystemPermissionType;

/**
 * Reads "user.name" (the user name) and "user.roles" (a comma-separated list of role names) from
 * the settings; on first use saves the user, every role the settings define ("role.Name.permissions",
 * public ID the name in lower case) with a Privilege row per permission code, and gives the user
 * the roles it names.
 */
public class SignedInUser implements CommonDependencies {
  private User _user;

  public synchronized User getCurrentUser() {
    if (_user == null) {
      String name = AppSettings.get("user.name");
      if (name == null || name.trim().isEmpty()) {
        throw new IllegalStateException("No user is signed in: config.properties has no user.name");
      }
      Bundle bundle = new EntityBundleImpl();
      User user = new User(bundle);
      user.setUserName(name.trim());
      List<Role> roles = new ArrayList<>();
      String roleNames = AppSettings.get("user.roles");
      List<String> userRoles = Arrays.asList((roleNames == null ? "" : roleNames.trim()).split("\\s*,\\s*"));
      for (String key : AppSettings.load().stringPropertyNames()) {
        if (key.startsWith("role.") && key.endsWith(".permissions")) {
          Role role = new Role(bundle);
          role.setName(key.substring("role.".length(), key.length() - ".permissions".length()));
          role.setPublicID(role.getName().toLowerCase());
          for (String code : AppSettings.get(key).trim().split("\\s*,\\s*")) {
            if (!code.isEmpty()) {
              Privilege privilege = new Privilege(bundle);
              privilege.setRole(role);
              privilege.setPermission(permissionType(code));
            }
          }
          if (userRoles.contains(role.getName())) {
            roles.add(role);
          }
        }
      }
      bundle.commit();
      UserRoles.setRoles(user, roles);
      _user = user;
    }
    return _user;
  }

  private static SystemPermissionType permissionType(String code) {
    SystemPermissionType type = SystemPermissionType.get(code);
    if (type == null) {
      throw new IllegalStateException("config.properties names the unknown permission " + code);
    }
    return type;
  }

  public Bundle getEntitySource() {
    return EntityBundleImpl.getSharedInstance();
  }
}

// Stand-in for the host platform's session user: the one user the settings sign in, with the roles named there.
package com.elnovio.pl.system.security;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.config.AppSettings;
import com.elnovio.pl.system.dependency.CommonDependencies;

import entity.Privilege;
import entity.Role;
import entity.User;

import gw.api.database.Queries;
import gw.api.database.Relop;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import typekey.SystemPermissionType;

/**
 * Reads "user.name" (the user name) and "user.roles" (a comma-separated list of role names) from
 * the settings; on first use saves the user, every role the settings define ("role.Name.permissions",
 * public ID the name in lower case) with a Privilege row per permission code, unless an earlier
 * start saved them, and gives the user the roles it names.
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
      User user = (User) saved(bundle, User.TYPE.get(), "UserName", name.trim());
      if (user == null) {
        user = new User(bundle);
        user.setUserName(name.trim());
      }
      List<Role> roles = new ArrayList<>();
      String roleNames = AppSettings.get("user.roles");
      List<String> userRoles = Arrays.asList((roleNames == null ? "" : roleNames.trim()).split("\\s*,\\s*"));
      for (String key : AppSettings.load().stringPropertyNames()) {
        if (key.startsWith("role.") && key.endsWith(".permissions")) {
          String roleName = key.substring("role.".length(), key.length() - ".permissions".length());
          Role role = (Role) saved(bundle, Role.TYPE.get(), "PublicID", roleName.toLowerCase());
          boolean isNew = role == null;
          if (isNew) {
            role = new Role(bundle);
            role.setName(roleName);
            role.setPublicID(roleName.toLowerCase());
          }
          for (String code : AppSettings.get(key).trim().split("\\s*,\\s*")) {
            if (isNew && !code.isEmpty()) {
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

  /** The row saved at an earlier start (the database outlives a restart), in the bundle; else null. */
  private static Object saved(Bundle bundle, IEntityType type, String property, String value) {
    Object row = Queries.createQuery(type).compare(type.getEntityProperty(property), Relop.Equals, value).select().getAtMostOneRow();
    return row == null ? null : bundle.add((Bean) row);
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

// Stand-in for the host platform's roles of users: each role holds the permission codes the settings give it.
package com.elnovio.pl.system.security;

import com.elnovio.pl.system.config.AppSettings;

import entity.Role;
import entity.User;

import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserRoles {
  private static final Map<Key, List<Role>> ROLES = new ConcurrentHashMap<>();

  public static void setRoles(User user, List<Role> roles) {
    ROLES.put(user.getID(), new ArrayList<>(roles));
  }

  public static List<Role> getRoles(User user) {
    List<Role> roles = user == null ? null : ROLES.get(user.getID());
    return roles == null ? Collections.emptyList() : Collections.unmodifiableList(roles);
  }

  /** The codes of the setting "role.Name.permissions", a comma-separated list. */
  public static List<String> getPermissionCodes(Role role) {
    String codes = AppSettings.get("role." + role.getName() + ".permissions");
    return codes == null || codes.trim().isEmpty() ? Collections.emptyList() : Arrays.asList(codes.trim().split("\\s*,\\s*"));
  }

  public static boolean hasPermission(User user, String code) {
    for (Role role : getRoles(user)) {
      if (getPermissionCodes(role).contains(code)) {
        return true;
      }
    }
    return false;
  }
}

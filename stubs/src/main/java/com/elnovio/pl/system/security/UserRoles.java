// Stand-in for the host platform's roles of users: each role holds the permissions of its Privilege rows.
package com.elnovio.pl.system.security;

import com.elnovio.pl.system.database.DatabaseConnection;
import com.elnovio.pl.system.database.datamodel.DBTable;
import com.elnovio.pl.system.transaction.SystemServiceTransaction;

import entity.Privilege;
import entity.Role;
import entity.User;

import gw.pl.persistence.core.Key;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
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

  /**
   * Whether the database holds a Privilege row giving one of the user's roles this permission. It is
   * read through SQL, so that rows an upgrade trigger writes count as well as those the program saves.
   * Work run as the system holds every permission.
   */
  public static boolean hasPermission(User user, String code) {
    if (SystemServiceTransaction.isRunning()) {
      return true;
    }
    Integer permission = DBTable.typeKeyID("SystemPermissionType", code);
    String sql = "SELECT 1 FROM " + DBTable.tableName(Privilege.TYPE.get()) + " WHERE RoleID = ? AND Permission = ?";
    for (Role role : permission == null ? Collections.<Role>emptyList() : getRoles(user)) {
      try (PreparedStatement statement = DatabaseConnection.get().prepareStatement(sql)) {
        statement.setLong(1, role.getID().getValue());
        statement.setInt(2, permission);
        try (ResultSet found = statement.executeQuery()) {
          if (found.next()) {
            return true;
          }
        }
      } catch (SQLException e) {
        throw new IllegalStateException(sql + ": " + e.getMessage(), e);
      }
    }
    return false;
  }
}

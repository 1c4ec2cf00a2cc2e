package com.elnovio.ab;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.config.AppSettings;
import com.elnovio.pl.system.server.InitTab;
import com.elnovio.pl.system.server.ServerStart;

import entity.Privilege;
import entity.Role;

import gw.api.database.Queries;
import gw.api.database.Relop;
import gw.internal.entity.Database;
import gw.pl.persistence.core.Bundle;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import typekey.SystemPermissionType;

/**
 * Base of the tests: each test starts the application the way the start does, on an empty
 * database, and stops it afterwards; settings a test changes are read again from the file.
 */
public abstract class StartedApplication {
  protected InitTab initTab;

  @BeforeEach
  void startApplication() throws Exception {
    Database.get().clear();
    AppSettings.reload();
    initTab = ServerStart.start();
  }

  /** Gives the role only these permissions (comma-separated codes), as an administrator editing it would. */
  protected static void setRolePermissions(String roleName, String codes) {
    Bundle bundle = new EntityBundleImpl();
    Role role = (Role) Queries.createQuery(Role.TYPE.get()).compare(Role.NAME_PROP.get(), Relop.Equals, roleName).select().getAtMostOneRow();
    for (Object privilege : Queries.createQuery(Privilege.TYPE.get()).compare(Privilege.ROLE_PROP.get(), Relop.Equals, role).select()) {
      bundle.add((Privilege) privilege).remove();
    }
    for (String code : codes.split(",")) {
      Privilege privilege = new Privilege(bundle);
      privilege.setRole(role);
      privilege.setPermission(SystemPermissionType.get(code));
    }
    bundle.commit();
  }

  @AfterEach
  void stopApplication() throws Exception {
    ServerStart.stop(initTab);
    AppSettings.reload();
  }
}

/*
 * Deletes a user by adding it to a fresh bundle, removing it there, and committing.
 */
package gw.api.web.admin;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.User;

import gw.pl.persistence.core.Bundle;

public class UserUtil {

  public static void delete(User user) {
    Bundle bundle = new EntityBundleImpl();
    user = bundle.add(user);
    user.remove();
    bundle.commit();
  }

}

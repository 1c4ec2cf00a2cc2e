/*
 * Group tree node rooted at the current user's root group. Its override lets every unassigned user
 * be added under any organization.
 */
package gw.api.admin;

import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Organization;
import entity.User;

public class ABGroupTreeNode extends GroupTreeNode {
  public ABGroupTreeNode() {
    super(PLDependencies.getGroupFinder().findRootGroupForCurrentUser(), true);
  }

  @Override
  protected boolean shouldAddUnassignedUser(Organization organization, User user) {
    return true;
  }
}

/*
 * Checks that each system role loads a stored role with the same public ID. It then builds an
 * organization with a group, a member in that group and a user outside it, and follows how the
 * group tree and user deletion treat them. Users are deleted one at a time, and a new tree node is
 * built to see each effect.
 */
package gw.api.web.admin;

import com.elnovio.ab.StartedApplication;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Group;
import entity.GroupUser;
import entity.Organization;
import entity.SecurityZone;
import entity.User;

import gw.api.admin.ABGroupTreeNode;
import gw.api.admin.GroupTreeNode;
import gw.api.data.SystemRole;
import gw.api.database.Queries;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

class UserUtilTest extends StartedApplication {

  @Test
  void adminsUsersGroupsAndRoles() {
    for (SystemRole role : new SystemRole[]{SystemRole.getContactManager(), SystemRole.getContactViewer(), SystemRole.getUserAdmin(),
        SystemRole.getClientApp(), SystemRole.getSuperUser(), SystemRole.getDataProtectionOfficer()}) {
      assertEquals(role.getPublicId(), role.load().getPublicID());
    }

    // The zone and organization are committed first, in their own bundle. The group built next is
    // expected to pick up that zone without being given it.
    EntityBundleImpl bundle = new EntityBundleImpl();
    SecurityZone zone = new SecurityZone(bundle);
    Organization org = new Organization(bundle);
    bundle.commit();
    EntityBundleImpl edit = new EntityBundleImpl();
    Group root = new Group(edit);
    root.setOrganization(org);
    User member = new User(edit);
    member.setUserName("member");
    GroupUser membership = new GroupUser(edit);
    membership.setGroup(root);
    membership.setUser(member);
    User loner = new User(edit);
    loner.setUserName("loner");
    assertEquals(zone, root.getSecurityZone());
    assertEquals(org, member.getOrganization());
    assertArrayEquals(new GroupUser[]{membership}, member.getAllGroupUsersAsArray());
    assertEquals(org, root.makeOrganizationSelection().getOrganization());
    edit.commit();

    // A fresh tree node is expected to be rooted at the new group, with its children in the order
    // member, su, loner.
    GroupTreeNode tree = new ABGroupTreeNode();
    assertEquals(root, tree.getGroup());
    assertEquals(List.of("member", "su", "loner"), userNames(tree.getChildren()));

    UserUtil.delete(loner);
    List<String> users = new ArrayList<>();
    // The remaining users are read from a plain query, so the order checked here is the query's
    // order and not the tree's.
    for (Object user : Queries.createQuery(User.TYPE.get()).select()) {
      users.add(((User) user).getUserName());
    }
    assertEquals(List.of("su", "member"), users);
    // A deleted member leaves its groups
    UserUtil.delete(member);
    assertEquals(List.of("su"), userNames(new ABGroupTreeNode().getChildren()));
  }

  /**
   * Collects the user name of each node in the given order. Every node passed in must hold a user,
   * or the call on it fails.
   */
  private static List<String> userNames(List<GroupTreeNode> nodes) {
    List<String> names = new ArrayList<>();
    for (GroupTreeNode node : nodes) {
      names.add(node.getUser().getUserName());
    }
    return names;
  }
}

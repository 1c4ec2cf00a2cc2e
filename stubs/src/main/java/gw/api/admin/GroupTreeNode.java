// Stand-in for the host platform's type of this name: a node of the group tree the admin pages show.
package gw.api.admin;

import entity.Group;
import entity.GroupUser;
import entity.Organization;
import entity.User;

import gw.api.database.Queries;

import java.util.ArrayList;
import java.util.List;

/** A group's node; with users, its members and then the users in no group that the node accepts. */
public class GroupTreeNode {
  private final Group _group;
  private final User _user;
  private final List<GroupTreeNode> _children = new ArrayList<>();

  public GroupTreeNode(Group group, boolean withUsers) {
    this(group, null);
    if (withUsers && group != null) {
      for (GroupUser member : group.getUsers()) {
        _children.add(new GroupTreeNode(null, member.getUser()));
      }
      for (Object found : Queries.createQuery(User.TYPE.get()).select()) {
        User user = (User) found;
        if (user.getAllGroups().isEmpty() && shouldAddUnassignedUser(user.getOrganization(), user)) {
          _children.add(new GroupTreeNode(null, user));
        }
      }
    }
  }

  private GroupTreeNode(Group group, User user) {
    _group = group;
    _user = user;
  }

  /** Whether a user in no group is shown under this node: when the user is in the group's organization. */
  protected boolean shouldAddUnassignedUser(Organization organization, User user) {
    return organization != null && organization.equals(_group.getOrganization());
  }

  public Group getGroup() {
    return _group;
  }

  public User getUser() {
    return _user;
  }

  public List<GroupTreeNode> getChildren() {
    return _children;
  }
}

// Stand-in for the host platform's generated entity of this name.
package entity;

import com.elnovio.pl.system.internal.GroupUserInternal;

import gw.entity.ILinkPropertyInfo;
import gw.internal.entity.EntityTypeRef;
import gw.internal.entity.PropertyRef;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

public class GroupUser extends KeyableBean implements GroupUserInternal {
  public static final EntityTypeRef<GroupUser> TYPE = new EntityTypeRef<>(GroupUser.class, KeyableBean.TYPE);
  public static final PropertyRef<ILinkPropertyInfo> GROUP_PROP = TYPE.link("Group", Group.class);
  public static final PropertyRef<ILinkPropertyInfo> USER_PROP = TYPE.link("User", User.class);

  public GroupUser(Bundle bundle) {
    super(bundle);
  }

  public Group getGroup() {
    return (Group) getLinkValue("Group");
  }

  public void setGroup(Group value) {
    setLinkValue("Group", value);
  }

  public User getUser() {
    return (User) getLinkValue("User");
  }

  public void setUser(User value) {
    setLinkValue("User", value);
  }

  public Key getUserID() {
    return (Key) getFieldValues().get("User");
  }
}

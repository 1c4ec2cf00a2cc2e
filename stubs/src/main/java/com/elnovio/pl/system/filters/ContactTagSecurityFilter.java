// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.filters;

import com.elnovio._generated.security.ABContactPermKeys;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.database.impl.Condition;
import com.elnovio.pl.system.database.impl.QueryTable;
import com.elnovio.pl.system.database.impl.Select;

import entity.User;

import gw.api.database.Relop;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypeList;
import gw.entity.ITypekeyPropertyInfo;
import gw.entity.TypeKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the contacts none of whose tags is of a type the user may not view. The subclass names the
 * tag entity's link to its contact and its tag-type property.
 */
public abstract class ContactTagSecurityFilter implements QueryBasedQueryFilter {
  private final User _user;

  protected ContactTagSecurityFilter(User user) {
    _user = user;
  }

  protected abstract ILinkPropertyInfo getContactTagContactProperty();

  protected abstract ITypekeyPropertyInfo getContactTagTypeProperty();

  private List<TypeKey> viewableTagTypes() {
    List<TypeKey> viewable = new ArrayList<>();
    for (TypeKey type : ((ITypeList) getContactTagTypeProperty().getFeatureType()).getTypeKeys(false)) {
      if (ABContactPermKeys.VIEW.hasPermission(_user, type)) {
        viewable.add(type);
      }
    }
    return viewable;
  }

  /** Tested against the contact's committed tags. */
  public boolean applyFilter(Object bean) {
    Select hiddenTags = hiddenTags();
    QueryTable tags = hiddenTags.getPrimary();
    tags.getWhere().add(Condition.compare(tags.column(getContactTagContactProperty().getName()), Relop.Equals, bean, false));
    return hiddenTags.rows().isEmpty();
  }

  @SuppressWarnings("rawtypes")
  public Query filterQuery(Query query) {
    QueryTable contacts = query.getPrimaryTableObject().getQueryTable();
    Select hiddenTags = hiddenTags();
    QueryTable tags = hiddenTags.getPrimary();
    tags.getWhere().add(Condition.compare(tags.column(getContactTagContactProperty().getName()), Relop.Equals, contacts.column("ID"), false));
    contacts.getWhere().add(Condition.exists(hiddenTags, true));
    return query;
  }

  /** The tags of types the user may not view. */
  private Select hiddenTags() {
    Select hiddenTags = new Select(getContactTagContactProperty().getOwnersType_Entity());
    QueryTable tags = hiddenTags.getPrimary();
    tags.getWhere().add(Condition.in(tags.column(getContactTagTypeProperty().getName()), viewableTagTypes(), true));
    return hiddenTags;
  }
}

package gw.api.contact;

import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;
import gw.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * The contact's purge methods: the address book purges no beans outside the contact's domain graph
 * besides those its domain graph support lists.
 */
public class ABContactPurgeMethodsImpl implements ABContactPurgeMethods {
  public List<Pair<IEntityType, List<Key>>> getNonGraphBeansToPurge() {
    return new ArrayList<>();
  }
}

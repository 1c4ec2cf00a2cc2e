/*
 * Creates a new contact of the given entity type inside the bundle of the navigator's top
 * location, so it joins that location's uncommitted changes.
 */
package gw.api.web.contact;

import com.elnovio.pl.system.dependency.PLDependencies;

import entity.ABContact;

import gw.api.web.AbstractPageHelperImpl;
import gw.entity.IEntityType;
import gw.lang.reflect.IType;
import gw.pl.persistence.core.Bundle;

public class NewABContactHelper extends AbstractPageHelperImpl {

  public ABContact newABContact(IType type) {
    Bundle bundle = PLDependencies.getNavigator().getTopLocation().getBundle();
    return (ABContact) bundle.newBeanInstance((IEntityType) type);

  }
}

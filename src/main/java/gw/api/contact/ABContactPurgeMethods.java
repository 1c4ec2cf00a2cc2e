/*
 * Public entity interface published to Gosu. Its one method returns a list that pairs each entity
 * type with the keys of beans to purge outside the bean graph.
 */
package gw.api.contact;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.entity.IEntityType;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Key;
import gw.util.Pair;

import java.util.List;

@EntityInterface(InterfaceVisibility.PUBLIC)
@PublishInGosu
public interface ABContactPurgeMethods {
  List<Pair<IEntityType, List<Key>>> getNonGraphBeansToPurge();
}

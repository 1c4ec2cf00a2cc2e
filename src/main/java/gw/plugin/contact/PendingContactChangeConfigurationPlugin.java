package gw.plugin.contact;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import gw.api.bean.compare.EntityMatcher;
import gw.api.bean.compare.ui.DiffDisplay;
import gw.entity.IEntityType;
import gw.lang.reflect.IPropertyInfo;

import java.util.Map;
import java.util.Set;

/**
 * Configures how a pending contact update is compared with the contact and shown.
 */
public interface PendingContactChangeConfigurationPlugin extends InternalPlugin {

  /**
   * Entity properties left out when the two versions of a contact are compared.
   */
  Set<IPropertyInfo> getEntityPropertiesToIgnoreForComparison();

  /**
   * Matcher classes by entity type; each replaces the default LinkID matcher for its type and
   * subtypes and needs a no-argument constructor.
   */
  Map<IEntityType, Class<? extends EntityMatcher>> getMatcherTypes();

  /**
   * Diff display classes by entity type, each with a (EntityDiff, DiffDisplay.Type) constructor.
   */
  Map<IEntityType, Class<? extends DiffDisplay>> getDiffDisplayTypes();
}

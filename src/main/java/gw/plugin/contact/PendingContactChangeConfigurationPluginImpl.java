package gw.plugin.contact;

import gw.api.bean.compare.EntityMatcher;
import gw.api.bean.compare.ui.DiffDisplay;
import gw.entity.IEntityType;
import gw.lang.reflect.IPropertyInfo;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The default configuration: every property is compared, and the default matchers and diff
 * displays are used.
 */
public class PendingContactChangeConfigurationPluginImpl implements PendingContactChangeConfigurationPlugin {

  @Override
  public Set<IPropertyInfo> getEntityPropertiesToIgnoreForComparison() {
    return Collections.emptySet();
  }

  @Override
  public Map<IEntityType, Class<? extends EntityMatcher>> getMatcherTypes() {
    return Collections.emptyMap();
  }

  @Override
  public Map<IEntityType, Class<? extends DiffDisplay>> getDiffDisplayTypes() {
    return Collections.emptyMap();
  }
}

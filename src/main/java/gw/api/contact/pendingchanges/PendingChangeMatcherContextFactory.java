/*
 * Builds the matcher context for pending-change comparisons from the configuration plugin's map of
 * entity types to matcher classes. LinkIDMatcher is registered for KeyableBean first. Each
 * configured class is then instantiated through its no-arg constructor and registered for its
 * type, replacing that default if KeyableBean itself is configured. Only after every matcher
 * exists are the InitializableMatcherBase ones given the context, so their init can look up other
 * matchers.
 */
package gw.api.contact.pendingchanges;

import com.elnovio.commons.bean.SubtypeMap;

import entity.KeyableBean;

import gw.api.bean.compare.EntityMatcher;
import gw.api.bean.compare.InitializableMatcherBase;
import gw.api.bean.compare.MatcherContext;
import gw.entity.IEntityType;
import gw.lang.reflect.TypeSystem;
import gw.plugin.contact.PendingContactChangeConfigurationPlugin;

import java.util.Map;

public class PendingChangeMatcherContextFactory {

  public static MatcherContext create(PendingContactChangeConfigurationPlugin configuration) {
    MatcherContextImpl result = new MatcherContextImpl(configuration.getMatcherTypes());

    // Initialize matchers supporting it, once all matchers have been constructed
    for (EntityMatcher matcher: result._matchers.values()) {
      if (matcher instanceof InitializableMatcherBase) {
        ((InitializableMatcherBase) matcher).init(result);
      }
    }
    return result;
  }


  private static class MatcherContextImpl implements MatcherContext {
    private final SubtypeMap<EntityMatcher<KeyableBean>> _matchers = SubtypeMap.newInstance();

    private MatcherContextImpl(Map<IEntityType, Class<? extends EntityMatcher>> matcherTypes) {
      //add the LinkIDMatcher as the default for any KeyableBean
      _matchers.put((IEntityType) TypeSystem.getByFullName("entity.KeyableBean"), new LinkIDMatcher());

      for (Map.Entry<IEntityType, Class<? extends EntityMatcher>> entry : matcherTypes.entrySet()) {
        _matchers.put(entry.getKey(), constructMatcher(entry.getKey(), entry.getValue()));
      }
    }

    /**
     * Looks up by the bean's own intrinsic type through getAbsolute, whereas findMatcher uses the
     * map's plain get.
     */
    public <T extends KeyableBean> EntityMatcher<T> getSpecificMatcher(T bean) {
      IEntityType type = bean.getIntrinsicType();
      return (EntityMatcher) _matchers.getAbsolute(type);
    }

    public EntityMatcher<KeyableBean> findMatcher(IEntityType beanType) {
      return (EntityMatcher) _matchers.get(beanType);
    }

    private EntityMatcher<KeyableBean> constructMatcher(IEntityType entityType, Class<? extends EntityMatcher> type) {
      if (!EntityMatcher.class.isAssignableFrom(type)) {
        throw new IllegalArgumentException("EntityMatcher type registered for " + entityType + " does not implement EntityMatcher interface");
      }

      // Reflection needs an accessible no-arg constructor; both reflective failures become
      // IllegalArgumentException naming the entity type, so a bad configuration surfaces when the
      // context is created.
      try {
        return type.newInstance();
      } catch (InstantiationException e) {
        throw new IllegalArgumentException("EntityMatcher type registered for " + entityType + " could not be instantiated", e);
      } catch (IllegalAccessException e) {
        throw new IllegalArgumentException("EntityMatcher type registered for " + entityType + " could not be accessed (is it package private, or does it have a package private constructor?)", e);
      }
    }
  }
}

// Stand-in for the host platform's type of this name.
package gw.lang.reflect;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Resolves types: Java classes by name, and the generated entity and typelist types by their
 * relative name ("ABContact") or full name ("entity.ABContact", "typekey.Country"). A generated type
 * family (entities, typelists) adds a resolver that answers for its own classes.
 */
public class TypeSystem {
  private static final Map<Class<?>, IType> BY_CLASS = new ConcurrentHashMap<>();
  private static final List<TypeResolver> RESOLVERS = new CopyOnWriteArrayList<>();

  /** Turns a class into its IType; a generated family answers for its own classes. */
  public interface TypeResolver {
    IType resolve(Class<?> javaClass);
  }

  public static void addResolver(TypeResolver resolver) {
    RESOLVERS.add(resolver);
  }

  public static IType get(Class<?> javaClass) {
    if (javaClass == null) {
      return null;
    }
    IType type = BY_CLASS.get(javaClass);
    if (type == null) {
      initGeneratedTypes(javaClass);
      for (TypeResolver resolver : RESOLVERS) {
        type = resolver.resolve(javaClass);
        if (type != null) {
          break;
        }
      }
      if (type == null) {
        type = new JavaType(javaClass);
      }
      IType old = BY_CLASS.putIfAbsent(javaClass, type);
      type = old == null ? type : old;
    }
    return type;
  }

  public static IType getByFullName(String fullName) {
    IType type = getByFullNameIfValid(fullName);
    if (type == null) {
      throw new IllegalArgumentException("The type " + fullName + " could not be found");
    }
    return type;
  }

  public static IType getByFullName(String fullName, Object module) {
    return getByFullName(fullName);
  }

  public static IType getByFullNameIfValid(String fullName) {
    try {
      return get(Class.forName(fullName, true, TypeSystem.class.getClassLoader()));
    } catch (ClassNotFoundException | NoClassDefFoundError e) {
      return null;
    }
  }

  /** Resolves "ABContact" as entity.ABContact, then typekey.ABContact, else as a full name; null if none. */
  public static IType getByRelativeName(String relativeName) {
    for (String prefix : new String[]{"entity.", "typekey.", ""}) {
      IType type = getByFullNameIfValid(prefix + relativeName);
      if (type != null) {
        return type;
      }
    }
    return null;
  }

  private static void initGeneratedTypes(Class<?> javaClass) {
    // Loading a generated class runs its static declarations, which register its resolver.
    try {
      Class.forName(javaClass.getName(), true, javaClass.getClassLoader());
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }
}

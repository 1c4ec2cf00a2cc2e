package gw.plugin.contact;

/**
 * Base for logic that is chosen per contact subtype. Subclasses implement execute.
 */
public abstract class ABContactSubtypeLogic implements gw.lang.reflect.gs.IGosuClassObject {
  static {
    manifold.internal.runtime.Bootstrap.init();
  }
  public static gw.plugin.contact.ABContactSubtypeLogic getLogic(typekey.ABContact contactSubtype, java.util.Map<typekey.ABContact, gw.plugin.contact.ABContactSubtypeLogic> logicMap) {
    return gw.plugin.contact.ABContactSubtypeLogic.getValueForSubtype(contactSubtype, logicMap);
  }
  public static <T extends java.lang.Object> T getValueForSubtype(typekey.ABContact contactSubtype, java.util.Map<typekey.ABContact, T> logicMap) {
    // Given a map of contact subtypes to values, returns the value for the specified (sub)type, either by finding the entry in the map, or by looking up the super type's entry. Will return null if no entry (or supertype entry etc.) is found.
    return gw.plugin.contact.ABContactSubtypeLogic.<T>findEntryForSubtype(contactSubtype, logicMap);
  }
  public static <T extends java.lang.Object> T createInstanceForSubtype(gw.lang.reflect.LazyTypeResolver inType, typekey.ABContact contactSubtype, java.util.Map<typekey.ABContact, java.lang.Object> logicMap) {
    // Given a map of contact subtypes to Type instances, returns an instance of the specific type for the subtype, either by finding the entry in the map, or by looking up the super type's entry. Will return null if no entry (or supertype entry etc.) is found.
    gw.lang.reflect.IType cls = (gw.lang.reflect.IType) gw.plugin.contact.ABContactSubtypeLogic.<java.lang.Object>findEntryForSubtype(contactSubtype, logicMap);
    // The type needs a no-argument constructor. Without one, the constructor is null and the next
    // step throws.
    gw.lang.reflect.IConstructorInfo constructor = cls == null ? null : cls.getTypeInfo().getConstructor(new gw.lang.reflect.IType[0]);
    return cls == null
        ? null
        : (T) gw.internal.gosu.ir.transform.expression.TypeAsTransformer.coerceValue((constructor == null ? null : constructor.getConstructor()).newInstance(new java.lang.Object[0]), inType.get(), gw.lang.parser.coercers.TypeVariableCoercer.instance());
  }
  /*
   * Given a contact subtype, searches up the supertype chain until an entry in the logicMap map
   * is found for the subtype and returns it, or null if no entry is found.
   */
  static <T extends java.lang.Object> T findEntryForSubtype(typekey.ABContact contactSubtype, java.util.Map<typekey.ABContact, T> logicMap) {
    // Walks from the subtype's entity type up through its supertypes, found by the typekey code as
    // a relative type name. The nearest ancestor with an entry wins. For example, a map with only
    // a supertype key serves all of that supertype's subtypes.
    for(gw.entity.IEntityType type = asEntityType(gw.lang.reflect.TypeSystem.getByRelativeName(contactSubtype == null ? null : contactSubtype.getCode())); type != null; type = asEntityType(type.getSupertype())) {
      gw.entity.TypeKey tk = type.getSubtypeTypeKey();
      // An entry mapped to null counts as missing, so the search keeps going upward.
      java.lang.Object value = logicMap.get(typekey.ABContact.get(tk == null ? null : tk.getCode()));
      if(value != null) {
        return (T) value;
      }
      // Didn't find the subtype in the corresponding map, maybe its supertype has it.
    }
    return null;
  }
  // Coerces a type to an entity type at runtime, keeping null as null.
  private static gw.entity.IEntityType asEntityType(gw.lang.reflect.IType type) {
    // A null type or a type that is already an entity type is only cast. Any other type goes
    // through a runtime coercion.
    return !(type instanceof gw.entity.IEntityType) && type != null
        ? (gw.entity.IEntityType) gw.internal.gosu.ir.transform.expression.TypeAsTransformer.coerceValue(type, gw.lang.reflect.TypeSystem.getByFullName("gw.entity.IEntityType", "_default_"), gw.lang.parser.coercers.RuntimeCoercer.instance())
        : (gw.entity.IEntityType) type;
  }
  public abstract boolean execute(java.lang.Object subject);
  public gw.lang.reflect.IType getIntrinsicType() {
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
  }
}

/*
 * Maps between a contact search criteria's tag entities and the plain tag types they carry, giving
 * the criteria a tag-types property. getTagTypes reads each tag's type through TagTypeFunction,
 * and setTagTypes builds one new tag per type through TagMakerFunction. Both go through
 * CoreArrayEnhancement.map, and the element types for map come from _Proxy lookups wrapped in lazy
 * resolvers.
 */
package gw.entity;

public class ABContactSearchCriteriaTagsEnhancement {
  private static entity.ABContactSearchCriteria ENHANCED$TYPE;
  static {
    manifold.internal.runtime.Bootstrap.init();
  }
  /**
   * The output matches the tag array in length and order: two tags give two types, position for
   * position. A null criteria or a null tag array throws NullPointerException rather than
   * returning null.
   */
  public static typekey.ContactTagType[] getTagTypes(entity.ABContactSearchCriteria enhancedType) {
    entity.ABContactSearchCriteriaTag[] tags = (enhancedType == null ? null : enhancedType.getTags());
    // The first resolver names the input element type (the tag entity) and the second names the
    // output element type (the typekey), both looked up by full name in the default module.
    gw.lang.reflect.LazyTypeResolver varType = new gw.lang.reflect.LazyTypeResolver(() -> _Proxy.Outer.tagType());
    gw.lang.reflect.LazyTypeResolver out2Type = new gw.lang.reflect.LazyTypeResolver(() -> _Proxy.Outer.contactTagType());
    gw.lang.function.Function1 fn = new TagTypeFunction(enhancedType);
    if(tags == null) 
    {
      throw new NullPointerException();
    }
    else {
      return (typekey.ContactTagType[]) gw.lang.enhancements.CoreArrayEnhancement.map(tags, varType, out2Type, fn);
    }
  }
  public static class TagTypeFunction extends gw.lang.function.Function1 {
    static {
      manifold.internal.runtime.Bootstrap.init();
    }
    private final entity.ABContactSearchCriteria $SyntheticOuter;
    public TagTypeFunction(entity.ABContactSearchCriteria __outer) { 
      this.$SyntheticOuter = __outer;
    }
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object arg1)  {
      entity.ABContactSearchCriteriaTag tag = (entity.ABContactSearchCriteriaTag)arg1;
      // A null element in the tag array yields a null entry in the result instead of an exception.
      return (tag == null ? null : tag.getType());
    }
  }
  /**
   * Replaces the whole tag array and reuses none of the existing tags, so setting the same types
   * again still creates new tag entities. A null array throws NullPointerException, and a null
   * criteria fails when setTags is called.
   */
  public static void setTagTypes(entity.ABContactSearchCriteria enhancedType, typekey.ContactTagType[] tagTypes) {
    gw.lang.reflect.LazyTypeResolver varType = new gw.lang.reflect.LazyTypeResolver(() -> _Proxy.Inner.contactTagType());
    gw.lang.reflect.LazyTypeResolver out2Type = new gw.lang.reflect.LazyTypeResolver(() -> _Proxy.Inner.tagType());
    gw.lang.function.Function1 fn = new TagMakerFunction(enhancedType);
    if(tagTypes == null) 
    {
      throw new NullPointerException();
    }
    else {
      enhancedType.setTags((entity.ABContactSearchCriteriaTag[]) gw.lang.enhancements.CoreArrayEnhancement.map(tagTypes, varType, out2Type, fn));
    }
  }
  public static class TagMakerFunction extends gw.lang.function.Function1 {
    static {
      manifold.internal.runtime.Bootstrap.init();
    }
    private final entity.ABContactSearchCriteria $SyntheticOuter;
    public TagMakerFunction(entity.ABContactSearchCriteria __outer) { 
      this.$SyntheticOuter = __outer;
    }
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object arg1)  {
      typekey.ContactTagType tagType = (typekey.ContactTagType)arg1;
      entity.ABContactSearchCriteriaTag tag = new entity.ABContactSearchCriteriaTag();
      tag.setType(tagType);
      return tag;
    }
  }
  private static class _Proxy {
    private static class Inner {
      private static gw.lang.reflect.IType contactTagType() {
        return gw.lang.reflect.TypeSystem.getByFullName("typekey.ContactTagType", "_default_");
      }
      private static gw.lang.reflect.IType tagType() {
        return gw.lang.reflect.TypeSystem.getByFullName("entity.ABContactSearchCriteriaTag", "_default_");
      }
    }
    private static class Outer {
      private static gw.lang.reflect.IType tagType() {
        return gw.lang.reflect.TypeSystem.getByFullName("entity.ABContactSearchCriteriaTag", "_default_");
      }
      private static gw.lang.reflect.IType contactTagType() {
        return gw.lang.reflect.TypeSystem.getByFullName("typekey.ContactTagType", "_default_");
      }
    }
  }
}

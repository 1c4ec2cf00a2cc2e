// Stand-in for the host platform's type of this name.
package gw.api.database;

/** join(name) on a query or table, as the compiled Gosu code calls it. */
public class GWIQueryBuilderCoreEnhancement {
  private GWIQueryBuilderCoreEnhancement() {
  }

  @SuppressWarnings("rawtypes")
  public static Table join(ISimpleQueryBuilder builder, String linkName) {
    return ((QueryBuilder<?>) builder).join(linkName);
  }
}

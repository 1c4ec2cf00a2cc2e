package gw.api.data;

import entity.Role;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

/**
 * Use to reference a predefined application security role.
 */
public class SystemRole implements IGosuClassObject {
  String _publicId;

  static {
    // Runs once when the class is loaded, before any constructor or factory method can run.
    Bootstrap.init();
  }

  /**
   * Create a SystemRole.
   * @param publicId
   */
  public SystemRole(String publicId) {
    _publicId = publicId;
  }

  /** Reference to data for a default system role.
   * @return SystemRole
   */
  public static SystemRole getContactManager() {
    // Each factory call returns a new instance that holds only the public ID; the database is not
    // touched until load() is called.
    return new SystemRole("contact_manager");
  }

  /** Reference to data for a default system role.
   * @return SystemRole
   */
  public static SystemRole getContactViewer() {
    return new SystemRole("contact_viewer");
  }

  /** Reference to data for a default system role.
   * @return SystemRole
   */
  public static SystemRole getUserAdmin() {
    return new SystemRole("user_admin");
  }

  /** Reference to data for a default system role.
   * @return SystemRole
   */
  public static SystemRole getClientApp() {
    return new SystemRole("client_app");
  }

  /** Reference to data for a default system role.
   * @return SystemRole
   * @deprecated Since 10.0.0. Please use roles that have the particular permissions needed instead.
   */
  @gw.lang.Deprecated(value = "Since 10.0.0. Please use roles that have the particular permissions needed instead.", version = "")
  public static SystemRole getSuperUser() {
    return new SystemRole("superuser");
  }

  /** Reference to data for a default system role.
   * @return SystemRole
   */
  public static SystemRole getDataProtectionOfficer() {
    return new SystemRole("data_protection_officer");
  }

  /** Get the PublicID of the role.
   * @return PublicID
   */
  public String getPublicId() {
    return _publicId;
  }

  private IType getRoleType() {
    // Looks up the Role entity type in the "_default_" module; load() wraps this lookup in a
    // resolver and also passes the same type directly.
    return TypeSystem.getByFullName("entity.Role", "_default_");
  }

  /** Load and return the associated role in the database.
   * @return Role
   */
  public Role load() {
    // The resolver calls getRoleType only when the query needs the type.
    Query query = GWQueryCoreEnhancement.make(new LazyTypeResolver(this::getRoleType), TypeSystem.getByFullName("entity.Role", "_default_"));
    IQueryBeanResult result = GWISimpleQueryBuilderCoreEnhancement.compare(query, "PublicID", Relop.Equals, getPublicId()).select();
    // A null result gives null instead of a NullPointerException; otherwise the selected row is
    // cast to Role.
    return result == null ? null : (Role)result.getAtMostOneRow();
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}

package perm;

import com.elnovio._generated.security.ABContactPermKeys;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

/**
 * Permission checks for the current user. Methods that take an object check the key against that
 * object. The "is" methods pass null, so they check the permission without any specific contact.
 */
public class ABContact implements IGosuClassObject {
    
  static {
    Bootstrap.init();
  }
  
  /**
  * Returns true if the current user has sufficient permissions to create an ABContact. Additional limited
  * conditions may be specified as part of the function contract and must be verified separately.
  *
  */
  public static boolean create(Object object) {
    // The object is passed to hasPermission as given. As the comment above says, other conditions
    // are not covered by this check.
    return ABContactPermKeys.CREATE.hasPermission(entity.User.util.getCurrentUser(), object);
  }
    
  /**
  * Returns true if the current user has sufficient permissions to delete an ABContact. Additional limited
  * conditions may be specified as part of the function contract and must be verified separately.
  *
  */
  public static boolean delete(Object object) {
    return ABContactPermKeys.DELETE.hasPermission(entity.User.util.getCurrentUser(), object);
  }
    
  /**
  * Returns true if the current user has sufficient permissions to edit an ABContact. Additional limited
  * conditions may be specified as part of the function contract and must be verified separately.
  *
  */
  public static boolean edit(Object object) {
    return ABContactPermKeys.EDIT.hasPermission(entity.User.util.getCurrentUser(), object);
  }
    
  /**
  * Returns true if the current user has sufficient permissions to view an ABContact. Additional limited
  * conditions may be specified as part of the function contract and must be verified separately.
  *
  */
  public static boolean view(Object object) {
    return ABContactPermKeys.VIEW.hasPermission(entity.User.util.getCurrentUser(), object);
  }
    
  /**
  * Returns true if the current user has the permission to create ABContacts.
  */
  public static boolean iscreate() {
    
    // A null object asks whether the user holds the create permission at all, not for a particular
    // contact.
    return ABContactPermKeys.CREATE.hasPermission(entity.User.util.getCurrentUser(), null);
  }
    
  /**
  * Returns true if the current user has the permission to create preferred ABContacts.
  */
  public static boolean iscreatepreferred() {
    
    // Preferred contacts have their own key. Here it is checked on its own, apart from CREATE.
    return ABContactPermKeys.CREATEPREFERRED.hasPermission(entity.User.util.getCurrentUser(), null);
  }
    
  /**
  * Returns true if the current user has the permission to delete ABContacts.
  */
  public static boolean isdelete() {
    
    return ABContactPermKeys.DELETE.hasPermission(entity.User.util.getCurrentUser(), null);
  }
    
  /**
  * Returns true if the current user has the permission to delete preferred ABContacts.
  */
  public static boolean isdeletepreferred() {
    
    // This is a separate key from DELETE. Each delete check is made against only one of the two.
    return ABContactPermKeys.DELETEPREFERRED.hasPermission(entity.User.util.getCurrentUser(), null);
  }
    
  /**
  * Returns true if the current user has the permission to edit preferred ABContacts.
  */
  public static boolean iseditpreferred() {
    
    return ABContactPermKeys.EDITPREFERRED.hasPermission(entity.User.util.getCurrentUser(), null);
  }
    
  /**
  * Returns true if the current user has the permission to view ABContacts.
  */
  public static boolean isview() {
    
    return ABContactPermKeys.VIEW.hasPermission(entity.User.util.getCurrentUser(), null);
  }
    
  /**
  * Returns true if the current user has the permission to view ABContact merges.
  */
  public static boolean isviewmerge() {
    
    // Merge, pending and search viewing each use their own key rather than VIEW.
    return ABContactPermKeys.VIEWMERGE.hasPermission(entity.User.util.getCurrentUser(), null);
  }
    
  /**
  * Returns true if the current user has the permission to view pending ABContacts.
  */
  public static boolean isviewpending() {
    
    return ABContactPermKeys.VIEWPENDING.hasPermission(entity.User.util.getCurrentUser(), null);
  }
    
  /**
  * Returns true if the current user has the permission to view the ABContact search.
  */
  public static boolean isviewsearch() {
    
    return ABContactPermKeys.VIEWSEARCH.hasPermission(entity.User.util.getCurrentUser(), null);
  }
  
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
        
}

package perm;

import com.elnovio._generated.security.ReviewSummaryPermKeys;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.IGosuClassObject;

import manifold.internal.runtime.Bootstrap;

/**
 * This class has only type-level checks. Both pass null as the object, so they never depend on a
 * particular review summary.
 */
public class ReviewSummary implements IGosuClassObject {
    
  static {
    Bootstrap.init();
  }
  
  /**
  * Returns true if the current user has the permission to list ReviewSummaries.
  */
  public static boolean islist() {
    
    return ReviewSummaryPermKeys.LIST.hasPermission(entity.User.util.getCurrentUser(), null);
  }
    
  /**
  * Returns true if the current user has the permission to view ReviewSummaries.
  */
  public static boolean isview() {
    
    return ReviewSummaryPermKeys.VIEW.hasPermission(entity.User.util.getCurrentUser(), null);
  }
  
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
        
}

package gw.ab.addressbook.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.system.service.search.CommonContactSearchCriteria;

import gw.api.database.IQueryBeanResult;
import gw.lang.PublishInGosu;
import gw.lang.reflect.IType;

@PublishInGosu
@EntityInterface( value = InterfaceVisibility.DOMAIN )
public interface ABContactSearchCriteria extends CommonContactSearchCriteria {

  /**
   * The useCache flag is chosen per call, so the same criteria can be searched with or without the
   * cache.
   */
  public IQueryBeanResult performSearch( boolean useCache );

  public typekey.ABContact[] getAvailableSubtypes( IType contactSubtypeType );

  public IType getContactSubtypeType();

  /**
   * Kept separate from isValidProximitySearch below, which checks whether the criteria are fit for
   * a proximity search.
   */
  public boolean isProximitySearch();

  /**
   * Checks whether this criteria is suitable for a proximity search.
   *
   * @return whether the criteria is fit to perform a proximity search.
   */
  public boolean isValidProximitySearch();

}

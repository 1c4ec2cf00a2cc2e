/*
 * Gives implementing entities getter and setter pairs for External_PublicID and External_UniqueID,
 * plus a LinkID setter marked @OverridesAccessor that has no getter here. It extends
 * InsertCallback, so every implementer also takes on that insert-callback contract.
 */
package gw.ab.addressbook.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;
import com.elnovio.pl.system.bundle.InsertCallback;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface( value = InterfaceVisibility.DOMAIN )
public interface ABLinkable extends InsertCallback {

  public String getExternal_PublicID();

  public void setExternal_PublicID( String value );

  public String getExternal_UniqueID();

  public void setExternal_UniqueID( String value );

  @OverridesAccessor
  public void setLinkID( String value );

}

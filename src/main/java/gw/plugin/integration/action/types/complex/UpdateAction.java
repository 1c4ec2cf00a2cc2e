package gw.plugin.integration.action.types.complex;

import gw.internal.xml.XmlTypeInstanceState;
import gw.internal.xml.XmlTypeInstanceTypeDataImpl;
import gw.internal.xml.codegen.bytecode.InitTypeLockingLazyVar;
import gw.internal.xml.util.LockingLazyVar;
import gw.lang.Autocreate;
import gw.lang.Autoinsert;
import gw.lang.SimplePropertyProcessing;
import gw.plugin.integration.action.anonymous.elements.UpdateAction_UpdateXml;
import gw.plugin.integration.action.util;
import gw.xml.XmlNamespace;
import gw.xml.XmlTypeInstanceTypeData;
import gw.xml.annotation.SuperTypeData;

import javax.annotation.Generated;

@Generated("gw.xml.codegen.XmlCodeGenerator")
@SimplePropertyProcessing
@SuperTypeData(ActionType.class)
public class UpdateAction extends ActionType
{
  public static final javax.xml.namespace.QName $QNAME = new javax.xml.namespace.QName( "http://elnovio.com/ab/event-fired-action", "updateAction", "" );
  public static final XmlNamespace $NAMESPACE = new XmlNamespace( "http://elnovio.com/ab/event-fired-action", "" );
  public static final javax.xml.namespace.QName $ELEMENT_QNAME_UpdateXml = new javax.xml.namespace.QName( "", "update-xml", "" );
  private static final LockingLazyVar<XmlTypeInstanceTypeDataImpl> TYPE = new InitTypeLockingLazyVar( util.SchemaAccess, "gw.plugin.integration.action.types.complex.UpdateAction", "gw.plugin.integration.action", false );

  public UpdateAction()
  {
    super( -773440717, (XmlTypeInstanceTypeDataImpl) TYPE.get() );
  }

  private UpdateAction( XmlTypeInstanceState state )
  {
    super( -773440717, state );
  }

  protected UpdateAction( int typeData, XmlTypeInstanceTypeDataImpl typeDataImpl )
  {
    super( typeData, typeDataImpl );
  }

  protected UpdateAction( int typeData, XmlTypeInstanceState state )
  {
    super( typeData, state );
  }

  public static XmlTypeInstanceTypeData asTypeData()
  {
    return (XmlTypeInstanceTypeData) TYPE.get();
  }

  public Class<? extends UpdateAction> get$Class()
  {
    return (Class<? extends UpdateAction>) getClass();
  }

  public final void setUpdateXml( String value )
  {
    (( XmlTypeInstanceTypeDataImpl) TYPE.get()).setPropertyValue( this, "_UpdateXml", value );
  }

  public final void setUpdateXml_elem( UpdateAction_UpdateXml value )
  {
    (( XmlTypeInstanceTypeDataImpl) TYPE.get()).setPropertyValue( this, "_UpdateXml_elem", value );
  }

  @Autoinsert @Autocreate( java.util.concurrent.Callable.class )
  public final String getUpdateXml()
  {
    return (String) ((XmlTypeInstanceTypeDataImpl) TYPE.get()).getPropertyValue( this, "_UpdateXml" );
  }

  @Autoinsert @Autocreate( java.util.concurrent.Callable.class )
  public final UpdateAction_UpdateXml getUpdateXml_elem()
  {
    return (UpdateAction_UpdateXml) ((XmlTypeInstanceTypeDataImpl) TYPE.get()).getPropertyValue( this, "_UpdateXml_elem" );
  }

  public UpdateAction get$TypeInstance()
  {
    return this;
  }

}

package gw.plugin.integration.action.types.complex;

import gw.internal.xml.XmlTypeInstanceState;
import gw.internal.xml.XmlTypeInstanceTypeDataImpl;
import gw.internal.xml.codegen.bytecode.InitTypeLockingLazyVar;
import gw.internal.xml.util.LockingLazyVar;
import gw.lang.Autocreate;
import gw.lang.Autoinsert;
import gw.lang.SimplePropertyProcessing;
import gw.plugin.integration.action.anonymous.elements.ApprovePendingChangeAction_AbuidcontainerXml;
import gw.plugin.integration.action.anonymous.elements.ApprovePendingChangeAction_ContextXml;
import gw.plugin.integration.action.util;
import gw.xml.XmlNamespace;
import gw.xml.XmlTypeInstanceTypeData;
import gw.xml.annotation.SuperTypeData;

import javax.annotation.Generated;

@Generated("gw.xml.codegen.XmlCodeGenerator")
@SimplePropertyProcessing
@SuperTypeData(ActionType.class)
public class ApprovePendingChangeAction extends ActionType
{
  public static final javax.xml.namespace.QName $QNAME = new javax.xml.namespace.QName( "http://elnovio.com/ab/event-fired-action", "approvePendingChangeAction", "" );
  public static final XmlNamespace $NAMESPACE = new XmlNamespace( "http://elnovio.com/ab/event-fired-action", "" );
  public static final javax.xml.namespace.QName $ELEMENT_QNAME_ContextXml = new javax.xml.namespace.QName( "", "context-xml", "" );
  public static final javax.xml.namespace.QName $ELEMENT_QNAME_AbuidcontainerXml = new javax.xml.namespace.QName( "", "abuidcontainer-xml", "" );
  private static final LockingLazyVar<XmlTypeInstanceTypeDataImpl> TYPE = new InitTypeLockingLazyVar( util.SchemaAccess, "gw.plugin.integration.action.types.complex.ApprovePendingChangeAction", "gw.plugin.integration.action", false );

  public ApprovePendingChangeAction()
  {
    super( -1585046396, (XmlTypeInstanceTypeDataImpl) TYPE.get() );
  }

  private ApprovePendingChangeAction( XmlTypeInstanceState state )
  {
    super( -1585046396, state );
  }

  protected ApprovePendingChangeAction( int typeData, XmlTypeInstanceTypeDataImpl typeDataImpl )
  {
    super( typeData, typeDataImpl );
  }

  protected ApprovePendingChangeAction( int typeData, XmlTypeInstanceState state )
  {
    super( typeData, state );
  }

  public static XmlTypeInstanceTypeData asTypeData()
  {
    return (XmlTypeInstanceTypeData) TYPE.get();
  }

  public Class<? extends ApprovePendingChangeAction> get$Class()
  {
    return (Class<? extends ApprovePendingChangeAction>) getClass();
  }

  public final void setContextXml( String value )
  {
    (( XmlTypeInstanceTypeDataImpl) TYPE.get()).setPropertyValue( this, "_ContextXml", value );
  }

  public final void setContextXml_elem( ApprovePendingChangeAction_ContextXml value )
  {
    (( XmlTypeInstanceTypeDataImpl) TYPE.get()).setPropertyValue( this, "_ContextXml_elem", value );
  }

  public final void setAbuidcontainerXml( String value )
  {
    (( XmlTypeInstanceTypeDataImpl) TYPE.get()).setPropertyValue( this, "_AbuidcontainerXml", value );
  }

  public final void setAbuidcontainerXml_elem( ApprovePendingChangeAction_AbuidcontainerXml value )
  {
    (( XmlTypeInstanceTypeDataImpl) TYPE.get()).setPropertyValue( this, "_AbuidcontainerXml_elem", value );
  }

  @Autoinsert @Autocreate( java.util.concurrent.Callable.class )
  public final String getContextXml()
  {
    return (String) ((XmlTypeInstanceTypeDataImpl) TYPE.get()).getPropertyValue( this, "_ContextXml" );
  }

  @Autoinsert @Autocreate( java.util.concurrent.Callable.class )
  public final ApprovePendingChangeAction_ContextXml getContextXml_elem()
  {
    return (ApprovePendingChangeAction_ContextXml) ((XmlTypeInstanceTypeDataImpl) TYPE.get()).getPropertyValue( this, "_ContextXml_elem" );
  }

  @Autoinsert @Autocreate( java.util.concurrent.Callable.class )
  public final String getAbuidcontainerXml()
  {
    return (String) ((XmlTypeInstanceTypeDataImpl) TYPE.get()).getPropertyValue( this, "_AbuidcontainerXml" );
  }

  @Autoinsert @Autocreate( java.util.concurrent.Callable.class )
  public final ApprovePendingChangeAction_AbuidcontainerXml getAbuidcontainerXml_elem()
  {
    return (ApprovePendingChangeAction_AbuidcontainerXml) ((XmlTypeInstanceTypeDataImpl) TYPE.get()).getPropertyValue( this, "_AbuidcontainerXml_elem" );
  }

  public ApprovePendingChangeAction get$TypeInstance()
  {
    return this;
  }

}

package gw.plugin.integration.action.types.complex;

import gw.internal.xml.XmlTypeInstanceState;
import gw.internal.xml.XmlTypeInstanceTypeDataImpl;
import gw.internal.xml.codegen.bytecode.InitTypeLockingLazyVar;
import gw.internal.xml.util.LockingLazyVar;
import gw.lang.Autocreate;
import gw.lang.Autoinsert;
import gw.lang.SimplePropertyProcessing;
import gw.plugin.integration.action.anonymous.elements.RejectPendingChangeAction_ContextXml;
import gw.plugin.integration.action.util;
import gw.xml.XmlNamespace;
import gw.xml.XmlTypeInstanceTypeData;
import gw.xml.annotation.SuperTypeData;

import javax.annotation.Generated;

@Generated("gw.xml.codegen.XmlCodeGenerator")
@SimplePropertyProcessing
@SuperTypeData(ActionType.class)
public class RejectPendingChangeAction extends ActionType
{
  public static final javax.xml.namespace.QName $QNAME = new javax.xml.namespace.QName( "http://elnovio.com/ab/event-fired-action", "rejectPendingChangeAction", "" );
  public static final XmlNamespace $NAMESPACE = new XmlNamespace( "http://elnovio.com/ab/event-fired-action", "" );
  public static final javax.xml.namespace.QName $ELEMENT_QNAME_ContextXml = new javax.xml.namespace.QName( "", "context-xml", "" );
  private static final LockingLazyVar<XmlTypeInstanceTypeDataImpl> TYPE = new InitTypeLockingLazyVar( util.SchemaAccess, "gw.plugin.integration.action.types.complex.RejectPendingChangeAction", "gw.plugin.integration.action", false );

  public RejectPendingChangeAction()
  {
    super( 1307962570, (XmlTypeInstanceTypeDataImpl) TYPE.get() );
  }

  private RejectPendingChangeAction( XmlTypeInstanceState state )
  {
    super( 1307962570, state );
  }

  protected RejectPendingChangeAction( int typeData, XmlTypeInstanceTypeDataImpl typeDataImpl )
  {
    super( typeData, typeDataImpl );
  }

  protected RejectPendingChangeAction( int typeData, XmlTypeInstanceState state )
  {
    super( typeData, state );
  }

  public static XmlTypeInstanceTypeData asTypeData()
  {
    return (XmlTypeInstanceTypeData) TYPE.get();
  }

  public Class<? extends RejectPendingChangeAction> get$Class()
  {
    return (Class<? extends RejectPendingChangeAction>) getClass();
  }

  public final void setContextXml( String value )
  {
    (( XmlTypeInstanceTypeDataImpl) TYPE.get()).setPropertyValue( this, "_ContextXml", value );
  }

  public final void setContextXml_elem( RejectPendingChangeAction_ContextXml value )
  {
    (( XmlTypeInstanceTypeDataImpl) TYPE.get()).setPropertyValue( this, "_ContextXml_elem", value );
  }

  @Autoinsert @Autocreate( java.util.concurrent.Callable.class )
  public final String getContextXml()
  {
    return (String) ((XmlTypeInstanceTypeDataImpl) TYPE.get()).getPropertyValue( this, "_ContextXml" );
  }

  @Autoinsert @Autocreate( java.util.concurrent.Callable.class )
  public final RejectPendingChangeAction_ContextXml getContextXml_elem()
  {
    return (RejectPendingChangeAction_ContextXml) ((XmlTypeInstanceTypeDataImpl) TYPE.get()).getPropertyValue( this, "_ContextXml_elem" );
  }

  public RejectPendingChangeAction get$TypeInstance()
  {
    return this;
  }

}

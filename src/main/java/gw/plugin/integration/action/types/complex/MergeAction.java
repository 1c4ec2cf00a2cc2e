package gw.plugin.integration.action.types.complex;

import gw.internal.xml.XmlTypeInstanceState;
import gw.internal.xml.XmlTypeInstanceTypeDataImpl;
import gw.internal.xml.codegen.bytecode.InitTypeLockingLazyVar;
import gw.internal.xml.util.LockingLazyVar;
import gw.lang.Autocreate;
import gw.lang.Autoinsert;
import gw.lang.SimplePropertyProcessing;
import gw.plugin.integration.action.anonymous.elements.MergeAction_KeptId;
import gw.plugin.integration.action.anonymous.elements.MergeAction_RetiredId;
import gw.plugin.integration.action.util;
import gw.xml.XmlNamespace;
import gw.xml.XmlTypeInstanceTypeData;
import gw.xml.annotation.SuperTypeData;

import javax.annotation.Generated;

@Generated("gw.xml.codegen.XmlCodeGenerator")
@SimplePropertyProcessing
@SuperTypeData(ActionType.class)
public class MergeAction extends ActionType
{
  public static final javax.xml.namespace.QName $QNAME = new javax.xml.namespace.QName( "http://elnovio.com/ab/event-fired-action", "mergeAction", "" );
  public static final XmlNamespace $NAMESPACE = new XmlNamespace( "http://elnovio.com/ab/event-fired-action", "" );
  public static final javax.xml.namespace.QName $ELEMENT_QNAME_KeptId = new javax.xml.namespace.QName( "", "kept-id", "" );
  public static final javax.xml.namespace.QName $ELEMENT_QNAME_RetiredId = new javax.xml.namespace.QName( "", "retired-id", "" );
  private static final LockingLazyVar<XmlTypeInstanceTypeDataImpl> TYPE = new InitTypeLockingLazyVar( util.SchemaAccess, "gw.plugin.integration.action.types.complex.MergeAction", "gw.plugin.integration.action", false );

  public MergeAction()
  {
    super( -731429062, (XmlTypeInstanceTypeDataImpl) TYPE.get() );
  }

  private MergeAction( XmlTypeInstanceState state )
  {
    super( -731429062, state );
  }

  protected MergeAction( int typeData, XmlTypeInstanceTypeDataImpl typeDataImpl )
  {
    super( typeData, typeDataImpl );
  }

  protected MergeAction( int typeData, XmlTypeInstanceState state )
  {
    super( typeData, state );
  }

  public static XmlTypeInstanceTypeData asTypeData()
  {
    return (XmlTypeInstanceTypeData) TYPE.get();
  }

  public Class<? extends MergeAction> get$Class()
  {
    return (Class<? extends MergeAction>) getClass();
  }

  public final void setKeptId( String value )
  {
    (( XmlTypeInstanceTypeDataImpl) TYPE.get()).setPropertyValue( this, "_KeptId", value );
  }

  public final void setKeptId_elem( MergeAction_KeptId value )
  {
    (( XmlTypeInstanceTypeDataImpl) TYPE.get()).setPropertyValue( this, "_KeptId_elem", value );
  }

  public final void setRetiredId( String value )
  {
    (( XmlTypeInstanceTypeDataImpl) TYPE.get()).setPropertyValue( this, "_RetiredId", value );
  }

  public final void setRetiredId_elem( MergeAction_RetiredId value )
  {
    (( XmlTypeInstanceTypeDataImpl) TYPE.get()).setPropertyValue( this, "_RetiredId_elem", value );
  }

  @Autoinsert @Autocreate( java.util.concurrent.Callable.class )
  public final String getKeptId()
  {
    return (String) ((XmlTypeInstanceTypeDataImpl) TYPE.get()).getPropertyValue( this, "_KeptId" );
  }

  @Autoinsert @Autocreate( java.util.concurrent.Callable.class )
  public final MergeAction_KeptId getKeptId_elem()
  {
    return (MergeAction_KeptId) ((XmlTypeInstanceTypeDataImpl) TYPE.get()).getPropertyValue( this, "_KeptId_elem" );
  }

  @Autoinsert @Autocreate( java.util.concurrent.Callable.class )
  public final String getRetiredId()
  {
    return (String) ((XmlTypeInstanceTypeDataImpl) TYPE.get()).getPropertyValue( this, "_RetiredId" );
  }

  @Autoinsert @Autocreate( java.util.concurrent.Callable.class )
  public final MergeAction_RetiredId getRetiredId_elem()
  {
    return (MergeAction_RetiredId) ((XmlTypeInstanceTypeDataImpl) TYPE.get()).getPropertyValue( this, "_RetiredId_elem" );
  }

  public MergeAction get$TypeInstance()
  {
    return this;
  }

}

package gw.plugin.integration.action.types.complex;

import gw.internal.xml.XmlTypeInstanceState;
import gw.internal.xml.XmlTypeInstanceTypeDataImpl;
import gw.internal.xml.codegen.bytecode.InitTypeLockingLazyVar;
import gw.internal.xml.util.LockingLazyVar;
import gw.lang.SimplePropertyProcessing;
import gw.plugin.integration.action.util;
import gw.xml.XmlNamespace;
import gw.xml.XmlTypeInstanceTypeData;
import gw.xml.annotation.SuperTypeData;
import gw.xsd.w3c.xmlschema.types.complex.AnyType;

import javax.annotation.Generated;

@Generated("gw.xml.codegen.XmlCodeGenerator")
@SimplePropertyProcessing
@SuperTypeData(AnyType.class)
public class ActionType extends AnyType
{
  public static final javax.xml.namespace.QName $QNAME = new javax.xml.namespace.QName( "http://elnovio.com/ab/event-fired-action", "actionType", "" );
  public static final XmlNamespace $NAMESPACE = new XmlNamespace( "http://elnovio.com/ab/event-fired-action", "" );
  private static final LockingLazyVar<XmlTypeInstanceTypeDataImpl> TYPE = new InitTypeLockingLazyVar( util.SchemaAccess, "gw.plugin.integration.action.types.complex.ActionType", "gw.plugin.integration.action", false );

  public ActionType()
  {
    super( 176631396, (XmlTypeInstanceTypeDataImpl) TYPE.get() );
  }

  private ActionType( XmlTypeInstanceState state )
  {
    super( 176631396, state );
  }

  protected ActionType( int typeData, XmlTypeInstanceTypeDataImpl typeDataImpl )
  {
    super( typeData, typeDataImpl );
  }

  protected ActionType( int typeData, XmlTypeInstanceState state )
  {
    super( typeData, state );
  }

  public static XmlTypeInstanceTypeData asTypeData()
  {
    return (XmlTypeInstanceTypeData) TYPE.get();
  }

  public Class<? extends ActionType> get$Class()
  {
    return (Class<? extends ActionType>) getClass();
  }

  public ActionType get$TypeInstance()
  {
    return this;
  }

}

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

import javax.annotation.Generated;

@Generated("gw.xml.codegen.XmlCodeGenerator")
@SimplePropertyProcessing
@SuperTypeData(ActionType.class)
public class RemoveAction extends ActionType
{
  public static final javax.xml.namespace.QName $QNAME = new javax.xml.namespace.QName( "http://elnovio.com/ab/event-fired-action", "removeAction", "" );
  public static final XmlNamespace $NAMESPACE = new XmlNamespace( "http://elnovio.com/ab/event-fired-action", "" );
  private static final LockingLazyVar<XmlTypeInstanceTypeDataImpl> TYPE = new InitTypeLockingLazyVar( util.SchemaAccess, "gw.plugin.integration.action.types.complex.RemoveAction", "gw.plugin.integration.action", false );

  public RemoveAction()
  {
    super( -686619986, (XmlTypeInstanceTypeDataImpl) TYPE.get() );
  }

  private RemoveAction( XmlTypeInstanceState state )
  {
    super( -686619986, state );
  }

  protected RemoveAction( int typeData, XmlTypeInstanceTypeDataImpl typeDataImpl )
  {
    super( typeData, typeDataImpl );
  }

  protected RemoveAction( int typeData, XmlTypeInstanceState state )
  {
    super( typeData, state );
  }

  public static XmlTypeInstanceTypeData asTypeData()
  {
    return (XmlTypeInstanceTypeData) TYPE.get();
  }

  public Class<? extends RemoveAction> get$Class()
  {
    return (Class<? extends RemoveAction>) getClass();
  }

  public RemoveAction get$TypeInstance()
  {
    return this;
  }

}

package gw.plugin.integration.action.anonymous.elements;

@javax.annotation.Generated(value="gw.xml.codegen.XmlCodeGenerator")
@gw.lang.SimplePropertyProcessing
@gw.xml.annotation.SuperTypeData({})
public final class RejectPendingChangeAction_ContextXml extends gw.internal.xml.simplevalues.StringXmlElement {

  static final public javax.xml.namespace.QName $QNAME = new javax.xml.namespace.QName( "", "context-xml", "" );

  static final public gw.xml.XmlNamespace $NAMESPACE = new gw.xml.XmlNamespace( "", "" );

  private static final gw.internal.xml.util.LockingLazyVar<gw.internal.xml.XmlElementTypeDataImpl> TYPE =
      new gw.internal.xml.codegen.bytecode.InitTypeLockingLazyVar( gw.plugin.integration.action.util.SchemaAccess, "gw.plugin.integration.action.anonymous.elements.RejectPendingChangeAction_ContextXml", "gw.plugin.integration.action", false );

  /**
   * Exposes the underlying XSD element type data.
   */
  public static gw.xml.XmlElementTypeData asTypeData()
  {
    return TYPE.get();
  }

  @Override
  public Class<? extends RejectPendingChangeAction_ContextXml> get$Class() {
    return this.getClass();
  }

  public RejectPendingChangeAction_ContextXml() {
    this(new gw.xsd.w3c.xmlschema.types.simple.String() );
  }

  public RejectPendingChangeAction_ContextXml(gw.xsd.w3c.xmlschema.types.simple.String value) {
    super( -845818242, $QNAME, TYPE.get(), TYPEINSTANCETYPE.get(), value );

  }

  private RejectPendingChangeAction_ContextXml(gw.internal.xml.XmlElementState state) {
    super( -845818242, state );
  }

  public RejectPendingChangeAction_ContextXml(String obj) {
     this();
     set$Value(obj);
  }

}

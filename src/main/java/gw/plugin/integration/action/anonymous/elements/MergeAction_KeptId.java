package gw.plugin.integration.action.anonymous.elements;

@javax.annotation.Generated(value="gw.xml.codegen.XmlCodeGenerator")
@gw.lang.SimplePropertyProcessing
@gw.xml.annotation.SuperTypeData({})
public final class MergeAction_KeptId extends gw.internal.xml.simplevalues.StringXmlElement {

  static final public javax.xml.namespace.QName $QNAME = new javax.xml.namespace.QName( "", "kept-id", "" );

  static final public gw.xml.XmlNamespace $NAMESPACE = new gw.xml.XmlNamespace( "", "" );

  private static final gw.internal.xml.util.LockingLazyVar<gw.internal.xml.XmlElementTypeDataImpl> TYPE =
      new gw.internal.xml.codegen.bytecode.InitTypeLockingLazyVar( gw.plugin.integration.action.util.SchemaAccess, "gw.plugin.integration.action.anonymous.elements.MergeAction_KeptId", "gw.plugin.integration.action", false );

  /**
   * Exposes the underlying XSD element type data.
   */
  public static gw.xml.XmlElementTypeData asTypeData()
  {
    return TYPE.get();
  }

  @Override
  public Class<? extends MergeAction_KeptId> get$Class() {
    return this.getClass();
  }

  public MergeAction_KeptId() {
    this(new gw.xsd.w3c.xmlschema.types.simple.String() );
  }

  public MergeAction_KeptId(gw.xsd.w3c.xmlschema.types.simple.String value) {
    super( -216576641, $QNAME, TYPE.get(), TYPEINSTANCETYPE.get(), value );

  }

  private MergeAction_KeptId(gw.internal.xml.XmlElementState state) {
    super( -216576641, state );
  }

  public MergeAction_KeptId(String obj) {
     this();
     set$Value(obj);
  }

}

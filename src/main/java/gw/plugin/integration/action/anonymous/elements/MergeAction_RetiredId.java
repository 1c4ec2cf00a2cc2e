package gw.plugin.integration.action.anonymous.elements;

@javax.annotation.Generated(value="gw.xml.codegen.XmlCodeGenerator")
@gw.lang.SimplePropertyProcessing
@gw.xml.annotation.SuperTypeData({})
public final class MergeAction_RetiredId extends gw.internal.xml.simplevalues.StringXmlElement {

  static final public javax.xml.namespace.QName $QNAME = new javax.xml.namespace.QName( "", "retired-id", "" );

  static final public gw.xml.XmlNamespace $NAMESPACE = new gw.xml.XmlNamespace( "", "" );

  private static final gw.internal.xml.util.LockingLazyVar<gw.internal.xml.XmlElementTypeDataImpl> TYPE =
      new gw.internal.xml.codegen.bytecode.InitTypeLockingLazyVar( gw.plugin.integration.action.util.SchemaAccess, "gw.plugin.integration.action.anonymous.elements.MergeAction_RetiredId", "gw.plugin.integration.action", false );

  /**
   * Exposes the underlying XSD element type data.
   */
  public static gw.xml.XmlElementTypeData asTypeData()
  {
    return TYPE.get();
  }

  @Override
  public Class<? extends MergeAction_RetiredId> get$Class() {
    return this.getClass();
  }

  public MergeAction_RetiredId() {
    this(new gw.xsd.w3c.xmlschema.types.simple.String() );
  }

  public MergeAction_RetiredId(gw.xsd.w3c.xmlschema.types.simple.String value) {
    super( -1782993410, $QNAME, TYPE.get(), TYPEINSTANCETYPE.get(), value );

  }

  private MergeAction_RetiredId(gw.internal.xml.XmlElementState state) {
    super( -1782993410, state );
  }

  public MergeAction_RetiredId(String obj) {
     this();
     set$Value(obj);
  }

}

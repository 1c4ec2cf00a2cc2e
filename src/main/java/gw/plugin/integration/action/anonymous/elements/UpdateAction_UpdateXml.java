package gw.plugin.integration.action.anonymous.elements;

@javax.annotation.Generated(value="gw.xml.codegen.XmlCodeGenerator")
@gw.lang.SimplePropertyProcessing
@gw.xml.annotation.SuperTypeData({})
public final class UpdateAction_UpdateXml extends gw.internal.xml.simplevalues.StringXmlElement {

  static final public javax.xml.namespace.QName $QNAME = new javax.xml.namespace.QName( "", "update-xml", "" );

  static final public gw.xml.XmlNamespace $NAMESPACE = new gw.xml.XmlNamespace( "", "" );

  private static final gw.internal.xml.util.LockingLazyVar<gw.internal.xml.XmlElementTypeDataImpl> TYPE =
      new gw.internal.xml.codegen.bytecode.InitTypeLockingLazyVar( gw.plugin.integration.action.util.SchemaAccess, "gw.plugin.integration.action.anonymous.elements.UpdateAction_UpdateXml", "gw.plugin.integration.action", false );

  /**
   * Exposes the underlying XSD element type data.
   */
  public static gw.xml.XmlElementTypeData asTypeData()
  {
    return TYPE.get();
  }

  @Override
  public Class<? extends UpdateAction_UpdateXml> get$Class() {
    return this.getClass();
  }

  public UpdateAction_UpdateXml() {
    this(new gw.xsd.w3c.xmlschema.types.simple.String() );
  }

  public UpdateAction_UpdateXml(gw.xsd.w3c.xmlschema.types.simple.String value) {
    super( -1867406845, $QNAME, TYPE.get(), TYPEINSTANCETYPE.get(), value );

  }

  private UpdateAction_UpdateXml(gw.internal.xml.XmlElementState state) {
    super( -1867406845, state );
  }

  public UpdateAction_UpdateXml(String obj) {
     this();
     set$Value(obj);
  }

}

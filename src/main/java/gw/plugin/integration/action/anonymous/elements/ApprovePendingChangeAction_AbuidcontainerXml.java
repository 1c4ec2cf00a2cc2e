package gw.plugin.integration.action.anonymous.elements;

@javax.annotation.Generated(value="gw.xml.codegen.XmlCodeGenerator")
@gw.lang.SimplePropertyProcessing
@gw.xml.annotation.SuperTypeData({})
public final class ApprovePendingChangeAction_AbuidcontainerXml extends gw.internal.xml.simplevalues.StringXmlElement {

  static final public javax.xml.namespace.QName $QNAME = new javax.xml.namespace.QName( "", "abuidcontainer-xml", "" );

  static final public gw.xml.XmlNamespace $NAMESPACE = new gw.xml.XmlNamespace( "", "" );

  private static final gw.internal.xml.util.LockingLazyVar<gw.internal.xml.XmlElementTypeDataImpl> TYPE =
      new gw.internal.xml.codegen.bytecode.InitTypeLockingLazyVar( gw.plugin.integration.action.util.SchemaAccess, "gw.plugin.integration.action.anonymous.elements.ApprovePendingChangeAction_AbuidcontainerXml", "gw.plugin.integration.action", false );

  /**
   * Exposes the underlying XSD element type data.
   */
  public static gw.xml.XmlElementTypeData asTypeData()
  {
    return TYPE.get();
  }

  @Override
  public Class<? extends ApprovePendingChangeAction_AbuidcontainerXml> get$Class() {
    return this.getClass();
  }

  public ApprovePendingChangeAction_AbuidcontainerXml() {
    this(new gw.xsd.w3c.xmlschema.types.simple.String() );
  }

  public ApprovePendingChangeAction_AbuidcontainerXml(gw.xsd.w3c.xmlschema.types.simple.String value) {
    super( -1103279701, $QNAME, TYPE.get(), TYPEINSTANCETYPE.get(), value );

  }

  private ApprovePendingChangeAction_AbuidcontainerXml(gw.internal.xml.XmlElementState state) {
    super( -1103279701, state );
  }

  public ApprovePendingChangeAction_AbuidcontainerXml(String obj) {
     this();
     set$Value(obj);
  }

}

package gw.plugin.integration.action;

@javax.annotation.Generated(value="gw.xml.codegen.XmlCodeGenerator")
@gw.lang.SimplePropertyProcessing
public final class util {

  private util() {
  }

  public static final gw.xml.XmlSchemaAccess<gw.xsd.w3c.xmlschema.Schema> SchemaAccess = gw.internal.xml.codegen.CodegenRuntimeSupport.getLazyXmlSchemaAccess( "ab", "gw.plugin.integration.action" );

}

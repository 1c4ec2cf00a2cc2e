package gw.internal.xml.modules;

import gw.internal.xml.codegen.CodegenRuntimeSupport;
import gw.internal.xml.module.RuntimeModule;
import gw.internal.xml.module.XmlModule;
import gw.lang.SimplePropertyProcessing;

import java.util.Arrays;

import javax.annotation.Generated;

@Generated("gw.xml.codegen.XmlCodeGenerator")
@SimplePropertyProcessing
public final class XmlModule_ab extends RuntimeModule {
  public static final XmlModule_ab INSTANCE = new XmlModule_ab();

  private XmlModule_ab() {
    super(
            "ab",
            XmlModule_ab.class.getClassLoader(),
            Arrays.asList(new XmlModule[]{
                    XmlModule_pl.INSTANCE,
                    XmlModule_appcommons_contact.INSTANCE
            }),
            makeStringStringMap(new String[0]
            )
    );
      addRuntimeResources1();
  }
  private void addRuntimeResources1() {
    addRuntimeResource("gw.plugin.integration.action", "gw/plugin/integration/action.xsd", CodegenRuntimeSupport.loadSchema(XmlModule_ab.class, "gw/plugin/integration/action.xsd"));
  }
}

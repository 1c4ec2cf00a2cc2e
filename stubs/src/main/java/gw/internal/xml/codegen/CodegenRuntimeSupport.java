// Stand-in for the host platform's type of this name.
package gw.internal.xml.codegen;

import gw.internal.xml.module.RuntimeModule;
import gw.xml.XmlSchemaAccess;
import gw.xsd.w3c.xmlschema.Schema;

import java.net.URL;

/** Finds the schemas of generated XML classes. */
public class CodegenRuntimeSupport {
  /** Where a module's schema resource is, through the module class's loader. */
  public static URL loadSchema(Class<?> moduleClass, String path) {
    return moduleClass.getClassLoader().getResource(path);
  }

  /** The schema of a package in a module, looked up on first use. */
  public static XmlSchemaAccess<Schema> getLazyXmlSchemaAccess(String moduleName, String packageName) {
    return new XmlSchemaAccess<>(packageName, () -> RuntimeModule.get(moduleName).getRuntimeResource(packageName));
  }
}

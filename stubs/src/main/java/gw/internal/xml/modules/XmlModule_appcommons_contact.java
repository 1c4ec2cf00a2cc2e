// Stand-in for the host platform's type of this name: an XML module with no schemas of its own here.
package gw.internal.xml.modules;

import gw.internal.xml.module.RuntimeModule;

import java.util.Collections;

public final class XmlModule_appcommons_contact extends RuntimeModule {
  public static final XmlModule_appcommons_contact INSTANCE = new XmlModule_appcommons_contact();

  private XmlModule_appcommons_contact() {
    super("appcommons_contact", XmlModule_appcommons_contact.class.getClassLoader(), Collections.emptyList(), Collections.emptyMap());
  }
}

// Stand-in for the host platform's type of this name: an XML module with no schemas of its own here.
package gw.internal.xml.modules;

import gw.internal.xml.module.RuntimeModule;

import java.util.Collections;

public final class XmlModule_pl extends RuntimeModule {
  public static final XmlModule_pl INSTANCE = new XmlModule_pl();

  private XmlModule_pl() {
    super("pl", XmlModule_pl.class.getClassLoader(), Collections.emptyList(), Collections.emptyMap());
  }
}

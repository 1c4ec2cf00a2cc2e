// Stand-in for the host platform's type of this name.
package gw.internal.xml.module;

import java.net.URL;

/** A module of XML schemas. */
public interface XmlModule {
  /** The schema of a package, or null. */
  URL getRuntimeResource(String packageName);
}

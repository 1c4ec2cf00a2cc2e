// Stand-in for the host platform's type of this name.
package com.elnovio.commons.xml.parser;

/** A bound node that takes the nodes of its child elements. */
public interface ParentNode {
  void addChild(Object child);
}

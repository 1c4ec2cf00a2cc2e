// Stand-in for the host platform's type of this name.
package com.elnovio.pl.system.service.parser.elements.elements;

import gw.xml.parser2.BaseAbstractNode;

/** Base of the classes that configuration file elements are bound to. */
public abstract class AbstractNode extends BaseAbstractNode {
}

// Stand-in for the host platform's type of this name.
package gw.xml.parser2;

/** A node bound from an element of a configuration file; knows the node it was read under. */
public abstract class BaseAbstractNode {
  private BaseAbstractNode _parent;

  public void setParent(BaseAbstractNode parent) {
    _parent = parent;
  }

  public BaseAbstractNode getParent() {
    return _parent;
  }
}

// Stand-in for the host platform's type of this name.
package gw.internal.xml;

import gw.xml.XmlElement;

import java.util.ArrayList;
import java.util.List;

/** The content of a type instance: its type, its child elements in order and its text. */
public class XmlTypeInstanceState {
  private final XmlTypeInstanceTypeDataImpl _typeData;
  private final List<XmlElement> _children = new ArrayList<>();
  private String _text;

  public XmlTypeInstanceState(XmlTypeInstanceTypeDataImpl typeData) {
    _typeData = typeData;
  }

  /** The schema type, or null for content of no schema type. */
  public XmlTypeInstanceTypeDataImpl getTypeData() {
    return _typeData;
  }

  public List<XmlElement> getChildren() {
    return _children;
  }

  public String getText() {
    return _text;
  }

  public void setText(String text) {
    _text = text;
  }
}

// Stand-in for the host platform's type of this name.
package gw.api.bean.compare.ui;

import java.util.List;

/** A diff display with children below it. */
public interface HierarchicalDiff<T extends DiffDisplay> extends DiffDisplay {
  void addChild(T child);

  List<T> getChildren();
}

// Stand-in for the host platform's type of this name.
package gw.api.bean.compare.ui;

/** Holds the diff display tree of a comparison. */
public interface DiffDisplayUI {
  DiffDisplay getDiffDisplayTree();
}

// Stand-in for the host platform's type of this name.
package gw.api.bean.compare.ui;

/** One line of a diff display tree. */
public interface DiffDisplay {
  enum Type { ADDED, REMOVED, CHANGED, UNCHANGED, MOVED_TO, MOVED_FROM }

  Type getType();
}

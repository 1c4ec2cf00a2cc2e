/*
 * Turns a merge graph of entity diffs into a tree of diff displays as a traverser calls it back.
 * The first node visited becomes the root. Every later node must already have been reached through
 * edgeTraversed, which creates the target's display and attaches it under each hierarchical
 * display of the source. One node can own several displays, one per display type, because the type
 * depends on the edge it was reached by.
 */
package gw.api.contact.pendingchanges;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import entity.KeyableBean;

import gw.api.bean.compare.EntityDiff;
import gw.api.bean.compare.PropertyDiff;
import gw.api.bean.compare.ui.DiffDisplay;
import gw.api.bean.compare.ui.DiffDisplayFactory;
import gw.api.bean.compare.ui.EntityDiffDisplay;
import gw.api.bean.compare.ui.HierarchicalDiff;
import gw.api.bean.compare.ui.PropertyDiffDisplay;
import gw.api.graph.EdgeStatus;
import gw.api.graph.GraphVisitor;
import gw.api.graph.MergeGraph;

import java.util.Collection;
import java.util.Set;

/**
 * Creates DiffDisplays from EntityDiffs. Visitor to a graph of EntityDiffs.
 */
public class DiffDisplayBuilder implements GraphVisitor<EntityDiff<KeyableBean>> {

  private final MergeGraph _mergeGraph;
  private final DiffDisplayFactory _diffDisplayFactory;
  private DiffDisplay _rootNode;
  /**
   * Keyed by diff node; a HashMultimap lets one node hold displays of different types, such as
   * MOVED_FROM and MOVED_TO.
   */
  private Multimap<EntityDiff<KeyableBean>, DiffDisplay> _diffDisplaysByNode = HashMultimap.create();

  public DiffDisplayBuilder(MergeGraph mergeGraph, DiffDisplayFactory diffDisplayFactory) {

    _mergeGraph = mergeGraph;
    _diffDisplayFactory = diffDisplayFactory;

  }

  @Override
  public void visit(EntityDiff<KeyableBean> node) {
    // A node already reached by an edge needs nothing here; only an unseen node is taken as the
    // root, and a second unseen node fails.
    if (!_diffDisplaysByNode.containsKey(node)) {
      if (_rootNode != null) {
        throw new IllegalStateException("Traversed node " + node + " without first traversing edge");
      }
      _rootNode = getOrCreateDiffDisplay(node, getDiffDisplayTypeForEdgeTarget(node, null));
    }
  }

  @Override
  public void edgeTraversed(EntityDiff<KeyableBean> source, EntityDiff<KeyableBean> target, Object weight) {
    Collection<DiffDisplay> sourceDiffDisplays = _diffDisplaysByNode.get(source);

    if (sourceDiffDisplays.size()==0) {
      throw new IllegalStateException("Traversed edge without first traversing source node: " + source);
    }

    // The type depends on the status of this source-to-target edge in the merge graph, so a node
    // reached by edges of different status gets separate displays.
    DiffDisplay newChild = getOrCreateDiffDisplay(target, getDiffDisplayTypeForEdgeTarget(target, _mergeGraph.getEdgeStatus(source, target)));

    for (DiffDisplay sourceDiffDisplay: sourceDiffDisplays) {
      if (sourceDiffDisplay instanceof HierarchicalDiff) {
        ((HierarchicalDiff)sourceDiffDisplay).addChild(newChild);
      }
    }
  }

  /**
   * Reuses a display of the same type for the node; a new one is stored and, if it is an
   * EntityDiffDisplay, gets one child per property difference, added only at creation.
   */
  private DiffDisplay getOrCreateDiffDisplay(EntityDiff<KeyableBean> node, DiffDisplay.Type type) {

    Collection<DiffDisplay> existingDiffDisplays = _diffDisplaysByNode.get(node);
    DiffDisplay existingDiffDisplayWithType = findExistingDiffDisplayWithType(existingDiffDisplays, type);

    if (existingDiffDisplayWithType == null) {
      existingDiffDisplayWithType = _diffDisplayFactory.createDiffDisplayForDiff(node, type);
      _diffDisplaysByNode.put(node, existingDiffDisplayWithType);

      if (existingDiffDisplayWithType instanceof EntityDiffDisplay) {
        addPropertyChildren((EntityDiffDisplay) existingDiffDisplayWithType, node.getPropertyDifferences());
      }
    }
    return existingDiffDisplayWithType;
  }

  private DiffDisplay findExistingDiffDisplayWithType(Collection<DiffDisplay> diffDisplays, DiffDisplay.Type type) {
    for (DiffDisplay diffDisplay: diffDisplays) {
      if (diffDisplay.getType() == type) {
        return diffDisplay;
      }
    }
    return null;
  }

  /**
   * Order matters: an added or removed target wins over edge status, and only otherwise does an
   * added edge give MOVED_TO. For example, an existing changed target on an ADDED edge is
   * MOVED_TO, not CHANGED; the root passes a null status, so it is ADDED, REMOVED, CHANGED or
   * UNCHANGED.
   */
  private DiffDisplay.Type getDiffDisplayTypeForEdgeTarget(EntityDiff<KeyableBean> target, EdgeStatus status) {
    if (target.isAdded()) {
      return DiffDisplay.Type.ADDED;
    } else if (target.isRemoved()) {
      return DiffDisplay.Type.REMOVED;
    } else if (status == EdgeStatus.ADDED) {
      return DiffDisplay.Type.MOVED_TO;
    } else if (status == EdgeStatus.REMOVED) {
      return DiffDisplay.Type.MOVED_FROM;
    } else if (target.hasChanges()) {
      return DiffDisplay.Type.CHANGED;
    } else {
      return DiffDisplay.Type.UNCHANGED;
    }
  }

  public DiffDisplay getRootNode() {
    return _rootNode;
  }

  private void addPropertyChildren(HierarchicalDiff<DiffDisplay> node, Set<PropertyDiff> diffs) {
    for (PropertyDiff<?> diff : diffs) {
      node.addChild(new PropertyDiffDisplay(diff));
    }
  }
}

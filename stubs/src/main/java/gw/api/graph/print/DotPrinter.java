// Stand-in for the host platform's type of this name.
package gw.api.graph.print;

import gw.api.graph.Graph;
import gw.api.graph.GraphView;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Function;

/** Writes a graph as Graphviz DOT text, nodes labelled by the formatter, edges by their weight. */
public class DotPrinter {

  public <T> String print(GraphView<T> graph, String title, Function<? super T, String> formatter) {
    Map<T, String> ids = new IdentityHashMap<>();
    StringBuilder dot = new StringBuilder("digraph " + quote(title) + " {\n");
    for (T node : graph.getNodes()) {
      String id = "n" + ids.size();
      ids.put(node, id);
      dot.append("  ").append(id).append(" [label=").append(quote(formatter.apply(node))).append("];\n");
    }
    for (Graph.Edge<T> edge : graph.getEdges()) {
      dot.append("  ").append(ids.get(edge.getSource())).append(" -> ").append(ids.get(edge.getTarget()));
      if (edge.getWeight() != null) {
        dot.append(" [label=").append(quote(String.valueOf(edge.getWeight()))).append("]");
      }
      dot.append(";\n");
    }
    return dot.append("}\n").toString();
  }

  private static String quote(String text) {
    return "\"" + String.valueOf(text).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }
}

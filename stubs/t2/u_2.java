// Stand-in for org.jsoup.nodes.Node: wraps a jsoup node.
package t2;

import org.jsoup.nodes.Node;

public class u_2 {
    public final Node node;

    public u_2(Node node) {
        this.node = node;
    }
}

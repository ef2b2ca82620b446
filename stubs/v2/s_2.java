// Stand-in for org.jsoup.select.NodeVisitor: b() is head, called for each node.
package v2;

import t2.u_2;

public interface s_2 {
    void b(u_2 node, int depth);
}

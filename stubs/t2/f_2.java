// Stand-in for org.jsoup.nodes.DataNode: C() is its whole data.
package t2;

import org.jsoup.nodes.DataNode;

public final class f_2 extends u_2 {
    public f_2(DataNode node) {
        super(node);
    }

    public String C() {
        return ((DataNode) node).getWholeData();
    }
}

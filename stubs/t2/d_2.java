// Stand-in for org.jsoup.nodes.CDataNode: C() is its whole text.
package t2;

import org.jsoup.nodes.CDataNode;

public final class d_2 extends u_2 {
    public d_2(CDataNode node) {
        super(node);
    }

    public String C() {
        return ((CDataNode) node).getWholeText();
    }
}

// Stand-in for org.jsoup.nodes.Comment: C() is its data.
package t2;

import org.jsoup.nodes.Comment;

public final class e_2 extends u_2 {
    public e_2(Comment node) {
        super(node);
    }

    public String C() {
        return ((Comment) node).getData();
    }
}

// Stand-in for org.jsoup.nodes.Element: select M(), selectFirst N(), text P(), parent h.
package t2;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

public final class o_2 extends u_2 {
    // the parent element, null for the document
    public final u_2 h;

    public o_2(Element element) {
        super(element);
        Element parent = element.parent();
        this.h = parent != null ? new o_2(parent) : null;
    }

    public ArrayList<o_2> M(String cssQuery) {
        ArrayList<o_2> found = new ArrayList<>();
        for (Element element : ((Element) node).select(cssQuery)) {
            found.add(new o_2(element));
        }
        return found;
    }

    public o_2 N(String cssQuery) {
        Element element = ((Element) node).selectFirst(cssQuery);
        return element != null ? new o_2(element) : null;
    }

    public String P() {
        return ((Element) node).text();
    }
}

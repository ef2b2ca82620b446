// Stand-in for a fragment-internal holder of a listener collection n (compile-only: nothing here fills it).
package androidx.fragment.app;

import java.util.ArrayList;

public final class T_2 {
    public final ArrayList<Object> n = new ArrayList<>();
}

// Stand-in for DefaultSpecialEffectsController's transition effect: the transition infos in c.
package androidx.fragment.app;

import java.util.ArrayList;

public final class o_2 {
    public final ArrayList<p_2> c = new ArrayList<>();
}

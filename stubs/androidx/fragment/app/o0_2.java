// Stand-in for SpecialEffectsController.Operation: the effects still running for one fragment operation.
package androidx.fragment.app;

import java.util.ArrayList;

public final class o0_2 {
    public final ArrayList<o_2> effects = new ArrayList<>();

    // completeEffect
    public void c(o_2 effect) {
        effects.remove(effect);
    }
}

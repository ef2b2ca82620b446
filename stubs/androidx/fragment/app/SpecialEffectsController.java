// Stand-in for androidx.fragment.app.SpecialEffectsController: its Operation and Effect.
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class SpecialEffectsController {
    // Stand-in for SpecialEffectsController.Operation: the effects still running for one fragment operation.
    public static final class Operation {
        public final ArrayList<Effect> effects = new ArrayList<>();

        /**
         * This only removes the effect, unlike the library, which also completes the operation
         * once no effects remain.
         */
        public void completeEffect(Effect effect) {
            effects.remove(effect);
        }
    }

    // Stand-in for SpecialEffectsController.Effect: one effect of an operation.
    public static class Effect {
    }
}

// Stand-in for androidx.fragment.app.DefaultSpecialEffectsController: its TransitionEffect and TransitionInfo.
package androidx.fragment.app;

import java.util.ArrayList;

public final class DefaultSpecialEffectsController extends SpecialEffectsController {
    // Stand-in for DefaultSpecialEffectsController.TransitionEffect: the transition infos it runs.
    public static final class TransitionEffect extends SpecialEffectsController.Effect {
        public final ArrayList<TransitionInfo> transitionInfos = new ArrayList<>();
    }

    // Stand-in for DefaultSpecialEffectsController.TransitionInfo: the operation it belongs to.
    public static final class TransitionInfo {
        public SpecialEffectsController.Operation operation;
    }
}

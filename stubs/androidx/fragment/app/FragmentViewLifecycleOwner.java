// Stand-in for androidx.fragment.app.FragmentViewLifecycleOwner: its saved-state registry controller.
package androidx.fragment.app;

import androidx.savedstate.SavedStateRegistryController;

public final class FragmentViewLifecycleOwner {
    public final SavedStateRegistryController mSavedStateRegistryController = new SavedStateRegistryController();
}

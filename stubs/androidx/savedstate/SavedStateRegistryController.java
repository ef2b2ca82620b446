// Stand-in for androidx.savedstate.SavedStateRegistryController: keeps the state it was restored from.
package androidx.savedstate;

import android.os.Bundle;

public final class SavedStateRegistryController {
    public Bundle state;

    public void performRestore(Bundle savedState) {
        // Only stored; the library restores the registry.
        state = savedState;
    }
}

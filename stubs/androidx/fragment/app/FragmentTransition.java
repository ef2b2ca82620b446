// Stand-in for androidx.fragment.app.FragmentTransition: sets the visibility of transitioning views.
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

public final class FragmentTransition {
    // The visibility comes first here, the views second.
    public static void setViewVisibility(int visibility, ArrayList views) {
        for (Object view : views) {
            ((View) view).setVisibility(visibility);
        }
    }
}

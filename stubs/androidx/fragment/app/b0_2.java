// Stand-in for androidx.fragment.app.FragmentTransition: sets the visibility of transitioning views.
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

public final class b0_2 {
    public static void a(int visibility, ArrayList views) {
        for (Object view : views) {
            ((View) view).setVisibility(visibility);
        }
    }
}

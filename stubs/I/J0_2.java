// Stand-in for androidx.core.view.WindowInsetsCompat: wraps the platform WindowInsets.
package I;

import android.view.WindowInsets;

public final class J0_2 {
    public final Impl a;

    public J0_2(WindowInsets insets) {
        this.a = new Impl(insets);
    }

    // Stand-in for WindowInsetsCompat.Impl: reads insets by type.
    public static final class Impl {
        public final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        // The mask uses the WindowInsets.Type bits: 1 status bars, 2 navigation bars, 8 ime.
        public Insets f(int typeMask) {
            android.graphics.Insets value = insets.getInsets(typeMask);
            return new Insets(value.left, value.top, value.right, value.bottom);
        }
    }

    // Stand-in for androidx.core.graphics.Insets: a left, b top, c right, d bottom.
    public static final class Insets {
        public final int a;
        public final int b;
        public final int c;
        public final int d;

        Insets(int left, int top, int right, int bottom) {
            this.a = left;
            this.b = top;
            this.c = right;
            this.d = bottom;
        }
    }
}

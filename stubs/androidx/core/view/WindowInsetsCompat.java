// Stand-in for androidx.core.view.WindowInsetsCompat: wraps the platform WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public final class WindowInsetsCompat {
    public final Impl mImpl;

    private WindowInsetsCompat(WindowInsets insets) {
        this.mImpl = new Impl(insets);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets) {
        return new WindowInsetsCompat(insets);
    }

    public WindowInsets toWindowInsets() {
        return mImpl.insets;
    }

    // Stand-in for WindowInsetsCompat.Impl: reads insets by type.
    public static final class Impl {
        final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        // The mask uses the WindowInsets.Type bits: 1 status bars, 2 navigation bars, 8 ime.
        public Insets getInsets(int typeMask) {
            // The mask goes to the platform unconverted, unlike the library, which maps compat
            // type bits to platform ones.
            android.graphics.Insets value = insets.getInsets(typeMask);
            return Insets.of(value.left, value.top, value.right, value.bottom);
        }
    }
}

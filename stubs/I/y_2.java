// Stand-in for androidx.core.view.OnApplyWindowInsetsListener: l() handles a view's window insets.
package I;

import android.view.View;

public interface y_2 {
    J0_2 l(View view, J0_2 insets);
}

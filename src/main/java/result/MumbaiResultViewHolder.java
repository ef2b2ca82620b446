package result;

import android.view.View;
import android.widget.TextView;

import k0.i0_2;

/** Row of a Mumbai result chart: date and number. */
public final class MumbaiResultViewHolder extends i0_2 {
    public TextView dateText;
    public TextView numberText;

    public MumbaiResultViewHolder(View itemView) {
        super(itemView);
    }
}

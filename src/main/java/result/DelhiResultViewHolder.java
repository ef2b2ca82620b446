package result;

import android.view.View;
import android.widget.TextView;

import k0.i0_2;

/** Row of a Delhi result chart: date and number. */
public final class DelhiResultViewHolder extends i0_2 {
    public TextView dateText;
    public TextView numberText;

    public DelhiResultViewHolder(View itemView) {
        super(itemView);
    }
}

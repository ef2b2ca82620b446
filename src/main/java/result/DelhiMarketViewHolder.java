package result;

import android.view.View;
import android.widget.TextView;

import k0.i0_2;

/** Row of the Delhi result market list. */
public final class DelhiMarketViewHolder extends i0_2 {
    public TextView nameText;

    public DelhiMarketViewHolder(View itemView) {
        super(itemView);
    }
}

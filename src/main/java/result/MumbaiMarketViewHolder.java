package result;

import android.view.View;
import android.widget.TextView;

import k0.i0_2;

/** Row of the Mumbai result market list. */
public final class MumbaiMarketViewHolder extends i0_2 {
    public TextView nameText;

    public MumbaiMarketViewHolder(View itemView) {
        super(itemView);
    }
}

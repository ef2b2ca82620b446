/*
 * Holder for one Delhi market row. The constructor binds no view, so nameText stays null until the
 * adapter sets it.
 */
package result;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the Delhi result market list. */
public final class DelhiMarketViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;

    public DelhiMarketViewHolder(View itemView) {
        super(itemView);
    }
}

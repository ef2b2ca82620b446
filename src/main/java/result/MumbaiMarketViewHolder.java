/*
 * Holds the name TextView for one row of a market list and hands the row view to
 * RecyclerView.ViewHolder.
 */
package result;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the Mumbai result market list. */
public final class MumbaiMarketViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;

    public MumbaiMarketViewHolder(View itemView) {
        super(itemView);
    }
}

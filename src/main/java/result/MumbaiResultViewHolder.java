/*
 * Holds the date and number TextViews for one result-chart row; the constructor only hands the row
 * view to RecyclerView.ViewHolder.
 */
package result;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of a Mumbai result chart: date and number. */
public final class MumbaiResultViewHolder extends RecyclerView.ViewHolder {
    public TextView dateText;
    public TextView numberText;

    public MumbaiResultViewHolder(View itemView) {
        super(itemView);
    }
}

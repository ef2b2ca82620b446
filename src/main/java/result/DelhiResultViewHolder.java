/*
 * Holder for one Delhi chart row. The constructor binds no views, so dateText and numberText stay
 * null until the adapter sets them.
 */
package result;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of a Delhi result chart: date and number. */
public final class DelhiResultViewHolder extends RecyclerView.ViewHolder {
    public TextView dateText;
    public TextView numberText;

    public DelhiResultViewHolder(View itemView) {
        super(itemView);
    }
}

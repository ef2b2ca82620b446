/*
 * Lists result entries from the given list as rows of an opening date and a number. Each row's two
 * text views are looked up once when the row is created and refilled on every bind. The rows take
 * no clicks.
 */
package result;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.DelhiResultResponse;

import java.util.List;

public final class DelhiResultAdapter extends RecyclerView.Adapter {
    /**
     * Read live by the count and the binding, so changes appear only after the adapter is
     * notified.
     */
    public final List items;

    public DelhiResultAdapter(List list) {
        this.items = list;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DelhiResultViewHolder holder = (DelhiResultViewHolder) viewHolder;
        DelhiResultResponse.ResultItem resultItem = (DelhiResultResponse.ResultItem) this.items.get(position);
        TextView textView = holder.dateText;
        String openingDate = resultItem.openingDate;
        // A null date shows as empty text, so a recycled row never shows an older date.
        if (openingDate == null) {
            openingDate = "";
        }
        textView.setText(openingDate);
        String delhiNumber = resultItem.delhiNumber;
        // A dash fills a missing number so the column is never blank; a row with a date but a null
        // number reads as that date and "-".
        if (delhiNumber == null) {
            delhiNumber = "-";
        }
        holder.numberText.setText(delhiNumber);
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        // Uses the result row layout, which differs from the one used for market names.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_delhi_result, recyclerView, false);
        DelhiResultViewHolder holder = new DelhiResultViewHolder(inflate);
        holder.dateText = (TextView) inflate.findViewById(R.id.tv_date);
        // The number goes into the view with id tv_total.
        holder.numberText = (TextView) inflate.findViewById(R.id.tv_total);
        return holder;
    }
}

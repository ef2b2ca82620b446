/*
 * Lists result entries from the given list as rows of an opening date and a number, rendering the
 * number from HTML. Row views are found once at creation and then refilled on every bind. A
 * missing date shows empty, and a missing number shows a dash.
 */
package result;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.MumbaiResultResponse;

import java.util.List;

public final class MumbaiResultAdapter extends RecyclerView.Adapter {
    /**
     * The adapter reads this list live, not a copy of it.
     */
    public final List items;

    public MumbaiResultAdapter(List list) {
        this.items = list;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MumbaiResultViewHolder holder = (MumbaiResultViewHolder) viewHolder;
        MumbaiResultResponse.ResultItem resultItem = (MumbaiResultResponse.ResultItem) this.items.get(position);
        TextView textView = holder.dateText;
        String openingDate = resultItem.openingDate;
        // Null becomes empty so a reused row drops the previous date.
        if (openingDate == null) {
            openingDate = "";
        }
        textView.setText(openingDate);
        String mumbaiNumber = resultItem.mumbaiNumber;
        // The dash fallback is plain text, so it comes through the HTML parsing as a single "-".
        if (mumbaiNumber == null) {
            mumbaiNumber = "-";
        }
        // The number arrives as HTML markup.
        holder.numberText.setText(Html.fromHtml(mumbaiNumber, 0));
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        // Uses its own result row layout, but with the same tv_date and tv_total ids that are
        // looked up below.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_mumbai_result, recyclerView, false);
        MumbaiResultViewHolder holder = new MumbaiResultViewHolder(inflate);
        holder.dateText = (TextView) inflate.findViewById(R.id.tv_date);
        holder.numberText = (TextView) inflate.findViewById(R.id.tv_total);
        return holder;
    }
}

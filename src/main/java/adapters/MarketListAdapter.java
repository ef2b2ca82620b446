/*
 * Binds MarketItem rows into item_market views and turns each row tap into a MarketClickListener
 * call carrying that row's name, id and status. The mumbai flag only changes the placeholder shown
 * for a missing result. The status text picks the status color, and the message text decides
 * whether the message line shows.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clubmaster009.app.R;

import java.util.List;

/**
 * Market rows with name, result number, time, status and message. A tap on a row hands its market
 * to the listener, which decides between the game screen and the closed toast.
 */
public final class MarketListAdapter extends RecyclerView.Adapter {
    public final List<MarketItem> items;
    public final MarketClickListener listener;
    // true for Mumbai rows, whose undeclared result reads "***-**-***" instead of "**"
    public final boolean mumbai;

    public MarketListAdapter(List<MarketItem> items, MarketClickListener listener, boolean mumbai) {
        this.items = items;
        this.listener = listener;
        this.mumbai = mumbai;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MarketItem item = items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.market_name)).setText(item.marketName);
        // A null or empty number gets the placeholder. For example, an empty number in a
        // non-Mumbai list shows "**".
        String number = item.number == null || item.number.isEmpty() ? (mumbai ? "***-**-***" : "**") : item.number;
        ((TextView) row.findViewById(R.id.market_number)).setText(number);
        ((TextView) row.findViewById(R.id.market_time)).setText(item.marketTime == null ? "" : item.marketTime);
        TextView status = row.findViewById(R.id.market_status);
        status.setText(item.status);
        // Only the exact, case-sensitive "Active" gets the first color; any other status,
        // including "active", gets the second.
        status.setTextColor("Active".equals(item.status) ? 0xFF2E7D32 : 0xFFC62828);
        TextView message = row.findViewById(R.id.market_message);
        message.setText(item.message);
        // 8 is View.GONE and 0 is View.VISIBLE, so an empty message takes no space in the row.
        message.setVisibility(item.message.isEmpty() ? 8 : 0);
        // The lambda captures this row's item, so a recycled view gets a fresh listener on each
        // bind and never reports the market it showed before.
        row.setOnClickListener(v -> listener.onMarketClick(item.marketName, item.marketId, item.status));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_market, recyclerView, false)) {};
    }
}

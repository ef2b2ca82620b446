/*
 * Shows market entries from the given list as name-only rows and attaches a click listener to each
 * one. The listener is built from this adapter, code 5 and the row's entry, so handling the tap is
 * left to it. View lookup happens once per created row, and binding only sets text and the
 * listener.
 */
package result;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.MumbaiMarketResponse;
import com.clubmaster009.app.ui.result.MumbaiResultActivity;

import java.util.List;

public final class MumbaiMarketAdapter extends RecyclerView.Adapter {
    public final MumbaiResultActivity activity;
    /**
     * Stored as passed in, not copied, so the adapter always reflects its current contents once
     * notified.
     */
    public final List items;

    public MumbaiMarketAdapter(MumbaiResultActivity mumbaiResultActivity, List list) {
        this.activity = mumbaiResultActivity;
        this.items = list;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MumbaiMarketViewHolder holder = (MumbaiMarketViewHolder) viewHolder;
        // Every element must be a market entry of this type; the cast fails at bind time
        // otherwise.
        MumbaiMarketResponse.MumbaiMarket mumbaiMarket = (MumbaiMarketResponse.MumbaiMarket) this.items.get(position);
        TextView textView = holder.nameText;
        String marketName = mumbaiMarket.marketName;
        // A null name becomes empty text instead of skipping setText, which would leave a recycled
        // row's old name showing.
        if (marketName == null) {
            marketName = "";
        }
        textView.setText(marketName);
        // Set on each bind so a reused row's tap refers to the entry it currently displays.
        holder.itemView.setOnClickListener(new ItemClickListener(this, 5, mumbaiMarket));
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        // Shares the market name row layout, and attachment is left to RecyclerView.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_market_name, recyclerView, false);
        MumbaiMarketViewHolder holder = new MumbaiMarketViewHolder(inflate);
        holder.nameText = (TextView) inflate.findViewById(R.id.tv_market_name);
        return holder;
    }
}

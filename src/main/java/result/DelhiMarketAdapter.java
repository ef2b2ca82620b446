/*
 * Shows market entries from the given list as rows that hold only the market name. Each bound row
 * gets a click listener built from this adapter, code 4 and that row's entry, so the tap is
 * handled by that listener rather than here.
 */
package result;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.DelhiMarketResponse;
import com.clubmaster009.app.ui.result.DelhiResultActivity;

import java.util.List;

public final class DelhiMarketAdapter extends RecyclerView.Adapter {
    public final DelhiResultActivity activity;
    /**
     * Kept as the reference passed in; the count and each bind read it live, so later changes show
     * only after the adapter is notified.
     */
    public final List items;

    public DelhiMarketAdapter(DelhiResultActivity delhiResultActivity, List list) {
        this.activity = delhiResultActivity;
        this.items = list;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DelhiMarketViewHolder holder = (DelhiMarketViewHolder) viewHolder;
        // The cast needs every element to be a market entry; any other type fails when its row is
        // bound.
        DelhiMarketResponse.DelhiMarket delhiMarket = (DelhiMarketResponse.DelhiMarket) this.items.get(position);
        TextView textView = holder.nameText;
        String marketName = delhiMarket.marketName;
        // setText is always called, with empty text for a null name, so a recycled row never keeps
        // a previous market's name.
        if (marketName == null) {
            marketName = "";
        }
        textView.setText(marketName);
        // A new listener on every bind keeps a recycled row tied to the entry it now shows.
        holder.itemView.setOnClickListener(new ItemClickListener(this, 4, delhiMarket));
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches rows itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_market_name, recyclerView, false);
        DelhiMarketViewHolder holder = new DelhiMarketViewHolder(inflate);
        holder.nameText = (TextView) inflate.findViewById(R.id.tv_market_name);
        return holder;
    }
}

package result;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.DelhiMarketResponse;
import com.clubmaster009.app.ui.result.DelhiResultActivity;

import java.util.List;

import k0.H_2;
import k0.i0_2;

/**
 * Lists Delhi markets by name; tapping a row goes through ItemClickListener with code 4 and that
 * market.
 */
public final class DelhiMarketAdapter extends H_2 {
    public final DelhiResultActivity activity;
    public final List items;

    public DelhiMarketAdapter(DelhiResultActivity delhiResultActivity, List list) {
        this.activity = delhiResultActivity;
        this.items = list;
    }

    @Override // k0.H_2
    public final int a() {
        // The size is read from the list on every call, so the list must not be null, and changes
        // need the adapter notified.
        return this.items.size();
    }

    @Override // k0.H_2
    public final void d(i0_2 viewHolder, int position) {
        DelhiMarketViewHolder holder = (DelhiMarketViewHolder) viewHolder;
        DelhiMarketResponse.DelhiMarket delhiMarket = (DelhiMarketResponse.DelhiMarket) this.items.get(position);
        TextView textView = holder.nameText;
        String marketName = delhiMarket.marketName;
        if (marketName == null) {
            // A null name shows as an empty row instead of throwing.
            marketName = "";
        }
        textView.setText(marketName);
        // A new listener is set on every bind, so a recycled row always carries its current
        // market.
        holder.a.setOnClickListener(new ItemClickListener(this, 4, delhiMarket));
    }

    @Override // k0.H_2
    public final i0_2 e(RecyclerView recyclerView, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_market_name, recyclerView, false);
        DelhiMarketViewHolder holder = new DelhiMarketViewHolder(inflate);
        holder.nameText = (TextView) inflate.findViewById(R.id.tv_market_name);
        return holder;
    }
}

/*
 * Feeds a RecyclerView with one TextView per banner. onCreateViewHolder inflates item_banner as a
 * bare holder, and onBindViewHolder casts the list entry to HomeDataResponse.Banner and shows its
 * title. Every page shares the one listener as its click handler. The list is held as given, so
 * changes to it show only after the adapter is notified.
 */
package adapters;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.home.HomeFragmentListener;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.HomeDataResponse;

import java.util.List;

/** One banner page per banner, showing its title; a tap goes to the listener. */
public final class BannerAdapter extends RecyclerView.Adapter {
    /**
     * Raw list in which each entry must be a HomeDataResponse.Banner, or binding fails with
     * ClassCastException.
     */
    public final List banners;
    public final HomeFragmentListener listener;

    public BannerAdapter(List banners, HomeFragmentListener listener) {
        this.banners = banners;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return banners.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((HomeDataResponse.Banner) banners.get(position)).title);
        // The same listener object is set on every page, so the listener only gets the tapped
        // page's view, not the banner itself.
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        // The root of item_banner must be a TextView, since binding casts itemView to one. The
        // anonymous subclass is needed because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_banner, recyclerView, false)) {};
    }
}

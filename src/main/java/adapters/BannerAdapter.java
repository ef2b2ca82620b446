package adapters;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.home.HomeFragmentListener;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.HomeDataResponse;

import java.util.List;

import k0.H_2;
import k0.i0_2;

/** One banner page per banner, showing its title; a tap goes to the listener. */
public final class BannerAdapter extends H_2 {
    public final List banners;
    public final HomeFragmentListener listener;

    public BannerAdapter(List banners, HomeFragmentListener listener) {
        this.banners = banners;
        this.listener = listener;
    }

    @Override
    public final int a() {
        return banners.size();
    }

    @Override
    public final void d(i0_2 holder, int position) {
        ((TextView) holder.a).setText(((HomeDataResponse.Banner) banners.get(position)).title);
        holder.a.setOnClickListener(listener);
    }

    @Override
    public final i0_2 e(RecyclerView recyclerView, int viewType) {
        return new i0_2(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_banner, recyclerView, false));
    }
}

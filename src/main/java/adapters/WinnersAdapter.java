package adapters;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.WinnersResponse;

import java.util.List;

import k0.H_2;
import k0.i0_2;

/** One line per winner: who won how much in which game. */
public final class WinnersAdapter extends H_2 {
    public final List winners;

    public WinnersAdapter(List winners) {
        this.winners = winners;
    }

    @Override
    public final int a() {
        return winners.size();
    }

    @Override
    public final void d(i0_2 holder, int position) {
        WinnersResponse.Winner winner = (WinnersResponse.Winner) winners.get(position);
        ((TextView) holder.a).setText("\uD83C\uDFC6 " + winner.name + " won \u20B9 " + winner.amount + " in " + winner.game);
    }

    @Override
    public final i0_2 e(RecyclerView recyclerView, int viewType) {
        return new i0_2(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_winner, recyclerView, false));
    }
}

/*
 * Shows the winners list in a RecyclerView, one TextView line per WinnersResponse.Winner. Each
 * line is a trophy emoji, the name, "won", the rupee sign with the amount, and "in" with the game.
 * Holders come from item_winner, whose root must be a TextView.
 */
package adapters;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clubmaster009.app.R;
import com.clubmaster009.app.model.WinnersResponse;

import java.util.List;

/** One line per winner: who won how much in which game. */
public final class WinnersAdapter extends RecyclerView.Adapter {
    public final List winners;

    public WinnersAdapter(List winners) {
        this.winners = winners;
    }

    @Override
    public final int getItemCount() {
        return winners.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each entry must be a WinnersResponse.Winner. Through string concatenation a null field
        // prints as "null".
        WinnersResponse.Winner winner = (WinnersResponse.Winner) winners.get(position);
        ((TextView) holder.itemView).setText("\uD83C\uDFC6 " + winner.name + " won \u20B9 " + winner.amount + " in " + winner.game);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_winner, recyclerView, false)) {};
    }
}

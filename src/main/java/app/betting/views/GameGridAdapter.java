/*
 * Supplies the game grid with one card per entry of the activity's static name array, each showing
 * the icon at the same index. An entrance animation plays only the first time a position is bound.
 * Each card's click goes to a shared click listener, which receives the position and an action
 * code of 2.
 */
package app.betting.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import app.clicks.MultiActionClickListener;

import com.clubmaster009.app.R;
import com.clubmaster009.app.ui.betting.mumbai.MumbaiGamesActivity;

import java.util.HashSet;

public final class GameGridAdapter extends RecyclerView.Adapter {
    public final MumbaiGamesActivity activity;
    /**
     * Positions that have already been animated, kept for the adapter's lifetime so that cards
     * scrolling back into view do not replay the entrance.
     */
    public final HashSet animatedPositions = new HashSet();

    public GameGridAdapter(MumbaiGamesActivity act) {
        activity = act;
    }

    @Override
    public int getItemCount() {
        // The count follows gameNames, so gameIcons must be at least as long or binding a later
        // position throws.
        return MumbaiGamesActivity.gameNames.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game, parent, false);
        GameViewHolder holder = new GameViewHolder(view);
        holder.nameView = view.findViewById(R.id.tvGameName);
        holder.iconView = view.findViewById(R.id.ivGameIcon);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameViewHolder gameHolder = (GameViewHolder) holder;
        gameHolder.nameView.setText(MumbaiGamesActivity.gameNames[position]);
        gameHolder.iconView.setImageResource(MumbaiGamesActivity.gameIcons[position]);
        View card = gameHolder.itemView;
        if (!animatedPositions.contains(position)) {
            animatedPositions.add(position);
            // Sets the start state: invisible, 36 pixels lower and at 90% size.
            card.setAlpha(0.0f);
            card.setTranslationY(36.0f);
            card.setScaleX(0.9f);
            card.setScaleY(0.9f);
            // Each card waits 28 ms per position, so position 5 starts after 140 ms, which
            // staggers the 260 ms fade-in.
            card.animate().alpha(1.0f).translationY(0.0f).scaleX(1.0f).scaleY(1.0f)
                    .setDuration(260L).setStartDelay(position * 28L)
                    .setInterpolator(new DecelerateInterpolator()).start();
        }
        // A fresh listener on every bind makes a recycled card report its current position.
        card.setOnClickListener(new MultiActionClickListener(position, 2, this));
    }
}

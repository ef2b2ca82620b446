/*
 * Holds the name and icon views of one game card, which the adapter fills right after creating the
 * holder.
 */
package app.betting.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GameViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public ImageView iconView;

    public GameViewHolder(View itemView) {
        super(itemView);
    }
}

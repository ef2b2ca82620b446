package app.betting.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import k0.i0_2;

/**
 * Holds the name and icon views. The adapter assigns both right after inflating.
 */
public final class GameViewHolder extends i0_2 {
    public TextView nameView;
    public ImageView iconView;

    public GameViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Turns a click on any view into a programmatic click on the card it was built with, so the card's
 * own click handling runs.
 */
package profile;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.clubmaster009.app.ui.profile.ProfileActivity;

public final class CardClickListener implements View.OnClickListener {
    public final int action;
    public final CardView cardView;

    public CardClickListener(CardView cardView, int action) {
        this.action = action;
        this.cardView = cardView;
    }

    // Forwards the click to the wrapped card.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        View card = this.cardView;
        // Action 0 and every other value take the same path. A null card makes the click do
        // nothing; otherwise performClick() triggers the card's listener.
        switch (action) {
            case 0: {
                int state = ProfileActivity.state;
                if (card != null) {
                    card.performClick();
                    return;
                }
                return;
            }
            default: {
                int state = ProfileActivity.state;
                if (card != null) {
                    card.performClick();
                    return;
                }
                return;
            }
        }
    }
}

/*
 * Routes taps on the Delhi game-select screen to one of four betting screens through the
 * activity's openGame, chosen by the action value fixed at construction.
 */
package app.betting.listeners;

import android.view.View;

import com.clubmaster009.app.ui.betting.delhi.DelhiCopyPasteActivity;
import com.clubmaster009.app.ui.betting.delhi.DelhiCrossingActivity;
import com.clubmaster009.app.ui.betting.delhi.DelhiGameSelectActivity;
import com.clubmaster009.app.ui.betting.delhi.DelhiHarufBettingActivity;
import com.clubmaster009.app.ui.betting.delhi.DelhiJodiBettingActivity;

/**
 * Click listeners for the nav buttons on DelhiGameSelectActivity.
 *
 * action 0 = DelhiJodiBettingActivity
 * action 1 = DelhiHarufBettingActivity
 * action 2 = DelhiCrossingActivity
 * any other action = DelhiCopyPasteActivity
 */
public final class DelhiGameSelectClickListener implements View.OnClickListener {

    /**
     * One listener is built per button with its own action value, which cannot change afterwards.
     */
    public final int                   action;
    public final DelhiGameSelectActivity activity;

    public DelhiGameSelectClickListener(DelhiGameSelectActivity a, int action) {
        this.action   = action;
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        DelhiGameSelectActivity a = activity;
        // Any action outside 0 to 2 opens the copy-paste screen, so an unexpected value still
        // navigates somewhere.
        switch (action) {
            case 0: a.openGame(DelhiJodiBettingActivity.class);   break;
            case 1: a.openGame(DelhiHarufBettingActivity.class);  break;
            case 2: a.openGame(DelhiCrossingActivity.class);      break;
            default: a.openGame(DelhiCopyPasteActivity.class);    break;
        }
    }
}

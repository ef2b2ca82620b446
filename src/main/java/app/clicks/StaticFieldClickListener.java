/*
 * On each press, reads one static int chosen by mode and keeps it only in a local variable. Mode 0
 * reads ActivityHost.counter, 1 reads DelhiCopyPasteActivity.copyPasteValue, 2 reads
 * DelhiCrossingActivity.crossingValue, 3 reads DelhiHarufBettingActivity.harufValue, and any other
 * value reads DelhiJodiBettingActivity.jodiValue. Arrow cases do not fall through, so exactly one
 * field is read per click.
 */
package app.clicks;

import android.view.View;

import com.clubmaster009.app.ui.betting.delhi.DelhiCopyPasteActivity;
import com.clubmaster009.app.ui.betting.delhi.DelhiCrossingActivity;
import com.clubmaster009.app.ui.betting.delhi.DelhiHarufBettingActivity;
import com.clubmaster009.app.ui.betting.delhi.DelhiJodiBettingActivity;

/** Click listener with an explicit branch key that reads selected static fields on press. */
public final class StaticFieldClickListener implements View.OnClickListener {

    public final int mode;

    public StaticFieldClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        int key = mode;
        switch (key) {
            case 0 -> {
                int value = ActivityHost.counter;
            }
            case 1 -> {
                int value = DelhiCopyPasteActivity.copyPasteValue;
            }
            case 2 -> {
                int value = DelhiCrossingActivity.crossingValue;
            }
            case 3 -> {
                int value = DelhiHarufBettingActivity.harufValue;
            }
            default -> {
                int value = DelhiJodiBettingActivity.jodiValue;
            }
        }
    }
}

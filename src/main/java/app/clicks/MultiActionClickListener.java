/*
 * Runs one of several click actions picked by mode. Each case casts target to a different type, so
 * mode and the type of target must match or the cast throws ClassCastException. Mode 0 and any
 * mode other than 0, 1 or 2 copy position to the clipboard as text. Mode 1 removes a list entry
 * and refreshes totals. Mode 2 plays a press animation, then after a short delay hands a launch
 * intent built from the host screen's market settings to a TaskRunnable.
 */
package app.clicks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.clubmaster009.app.ui.betting.delhi.DelhiCrossingActivity;
import com.clubmaster009.app.ui.betting.mumbai.MumbaiGamesActivity;
import com.clubmaster009.app.ui.home.HomeActivity;

import app.betting.views.GameGridAdapter;
import app.dispatch.TaskRunnable;

import java.util.ArrayList;

/** Click listener whose mode selects one of several small actions. */
public final class MultiActionClickListener implements View.OnClickListener {

    /** Case selector. */
    public final int mode;
    /** Captured object; its type depends on mode. */
    public final Object target;
    /** Captured index or member ID, depending on mode. */
    public final int position;

    public MultiActionClickListener(int position, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int key = mode;
        switch (key) {
            case 0 -> {
                ActivityHost host = (ActivityHost) target;
                ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip and the toast are both skipped when the clipboard service is
                // unavailable; position 42 becomes the clip text "42" and the toast "Copied ID:
                // 42".
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("Member ID",
                            String.valueOf(position)));
                    Toast.makeText(host, "Copied ID: " + position, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1 -> {
                DelhiCrossingActivity activity = (DelhiCrossingActivity) target;
                ArrayList entries = activity.jodis;
                // Only an index below the list size is removed: with 5 entries, position 4 removes
                // the last one and position 5 removes nothing. refreshList and updateTotal still
                // run either way.
                if (position < entries.size()) {
                    entries.remove(position);
                }
                activity.refreshList();
                activity.updateTotal();
                return;
            }
            case 2 -> {
                GameGridAdapter self = (GameGridAdapter) target;
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", 1f, 0.95f, 1f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", 1f, 0.95f, 1f);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(scaleX, scaleY);
                set.setDuration(150);
                set.start();
                // position indexes both activityClasses and motorTypes, so it must lie within both
                // arrays or an ArrayIndexOutOfBoundsException is thrown.
                Class<?> activityClass = MumbaiGamesActivity.activityClasses[position];
                MumbaiGamesActivity host = self.activity;
                Intent intent = new Intent(host, activityClass);
                // Market values are copied from the host screen onto the intent; market_closetime
                // is forwarded from the host's own launch intent rather than from a field.
                intent.putExtra("market_id", host.marketId);
                intent.putExtra("market_name", host.marketName);
                intent.putExtra("market_closetime",
                        host.getIntent().getStringExtra("market_closetime"));
                intent.putExtra("bettype_status", host.betTypeStatus);
                intent.putExtra("mumin_bid_all", host.minAllBid);
                intent.putExtra("mumax_bid_ank", host.maxAnkBid);
                intent.putExtra("mumax_bid_jodi", host.maxJodiBid);
                intent.putExtra("mumax_bid_panna", host.maxPannaBid);
                intent.putExtra("mumax_bid_sangam", host.maxSangamBid);
                String type = MumbaiGamesActivity.motorTypes[position];
                // motor_type is added only when the table has a non-null entry for this position,
                // so the started screen may receive no such extra.
                if (type != null) {
                    intent.putExtra("motor_type", type);
                }
                // Let the press animation play before navigating
                v.postDelayed(new TaskRunnable(self, 11, intent), 120);
                return;
            }
            // Any other mode, negative values included, copies the ID like case 0, but here the
            // toast is shown even when no clipboard service is found.
            default -> {
                HomeActivity host = (HomeActivity) target;
                int marker = HomeActivity.homeValue;
                ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Member ID", String.valueOf(position));
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(host, "Copied ID: " + position, Toast.LENGTH_SHORT).show();
            }
        }
    }
}

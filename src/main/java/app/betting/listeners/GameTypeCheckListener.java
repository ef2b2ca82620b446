package app.betting.listeners;

import app.clicks.BaseActivity;

import android.view.View;
import android.widget.RadioGroup;

import com.clubmaster009.app.R;
import com.clubmaster009.app.ui.betting.delhi.DelhiCopyPasteActivity;
import com.clubmaster009.app.ui.betting.mumbai.MumbaiHalfSangamActivity;

/**
 * Reacts to a game type switch. For the Delhi copy-paste screen the pasted
 * input is parsed again; for the Mumbai Half Sangam screen the matching input
 * panel is shown and the previews and inputs are cleared.
 */
public final class GameTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final int              kind;
    public final BaseActivity     target;

    /**
     * @param kind 0 = Delhi copy-paste,
     *             any other value = Mumbai Half Sangam
     */
    public GameTypeCheckListener(BaseActivity activity, int kind) {
        this.kind   = kind;
        this.target = activity;
    }

    @Override
    public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
        // kind is fixed at construction, so the activity passed in must match it or the cast below
        // throws ClassCastException on the first change.
        switch (kind) {
            case 0: {
                // Copy-paste — parse the pasted input again
                DelhiCopyPasteActivity a = (DelhiCopyPasteActivity) target;
                a.parseInput();
                break;
            }
            default: {
                // Half Sangam — toggle the open/close panels
                MumbaiHalfSangamActivity a = (MumbaiHalfSangamActivity) target;
                // Only rbOpenJodi shows the open panel; any other checked id, including -1 when
                // the group is cleared, shows the close panel instead.
                int visible = (checkedId == R.id.rbOpenJodi) ? View.VISIBLE : View.GONE;
                a.openPanel.setVisibility(visible);
                a.closePanel.setVisibility(visible == View.VISIBLE ? View.GONE : View.VISIBLE);
                // Both previews are hidden on every switch so none from the previous type stays on
                // screen.
                a.openPreview.setVisibility(View.GONE);
                a.closePreview.setVisibility(View.GONE);
                // Clear the inputs when switching type
                a.openPannaField.setText("");   a.closePannaField.setText("");
                break;
            }
        }
    }
}

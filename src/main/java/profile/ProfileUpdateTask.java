/*
 * Posted to the main thread by the profile callback, and updates the profile screen through that
 * callback's activity. Action 0 fills the name and mobile text from the loaded profile and falls
 * back to values kept in the session. Any other action, such as the 1 posted on failure, shows the
 * network error toast.
 */
package profile;

import android.widget.TextView;
import android.widget.Toast;

import com.clubmaster009.app.R;
import com.clubmaster009.app.ui.profile.ProfileActivity;

public final class ProfileUpdateTask implements Runnable {
    // 0: show the loaded profile, otherwise show the load error
    public final int action;
    public final ProfileCallback owner;

    public ProfileUpdateTask(ProfileCallback profileCallback, int action) {
        this.action = action;
        this.owner = profileCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        ProfileCallback profileCallback = this.owner;
        switch (action) {
            case 0: {
                ProfileActivity profileActivity = profileCallback.activity;
                // The activity is checked again here because it can finish between the task being
                // posted and the task running.
                if (profileActivity.isFinishing() || profileActivity.isDestroyed()) {
                    return;
                }
                TextView nameText = profileActivity.nameText;
                // No null check on profileData here; the callback posts action 0 only after
                // storing non-null profile data.
                String memberName = profileActivity.profileData.memberName;
                // Only a null name falls back to the session copy; an empty string from the server
                // is shown as is.
                if (memberName == null) {
                    memberName = profileActivity.session.getMemberName();
                }
                nameText.setText(memberName);
                TextView mobileText = profileActivity.mobileText;
                String memberMobile = profileActivity.profileData.memberMobile;
                // The mobile number follows the same rule: null takes the session value, and
                // anything else is shown unchanged.
                if (memberMobile == null) {
                    memberMobile = profileActivity.session.getMemberMobile();
                }
                mobileText.setText(memberMobile);
                return;
            }
            default: {
                ProfileActivity profileActivity = profileCallback.activity;
                // The same finishing check guards the toast, so no message appears for a screen
                // that is closing.
                if (profileActivity.isFinishing() || profileActivity.isDestroyed()) {
                    return;
                }
                Toast.makeText(profileActivity, profileActivity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}

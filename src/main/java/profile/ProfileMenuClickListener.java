/*
 * Handles taps on the profile screen's menu entries and picks the action from the code it was
 * built with. The bank and UPI entries open their detail screens and pass the currently loaded
 * profile values as intent extras. The password entry opens its screen, and one code logs out.
 * Extras are added only after the profile has loaded, so a tap before that opens the screen with
 * no extras at all.
 */
package profile;

import android.content.Intent;
import android.view.View;

import com.clubmaster009.app.model.ProfileResponse;
import com.clubmaster009.app.ui.profile.BankDetailsActivity;
import com.clubmaster009.app.ui.profile.ChangePasswordActivity;
import com.clubmaster009.app.ui.profile.ProfileActivity;
import com.clubmaster009.app.ui.profile.UpiDetailsActivity;

public final class ProfileMenuClickListener implements View.OnClickListener {
    // 0: bank details, 1: change password, 2: logout(), otherwise UPI details
    public final int action;
    /**
     * The screen whose loaded profile supplies the extras and which starts each new screen.
     */
    public final ProfileActivity activity;

    public ProfileMenuClickListener(ProfileActivity profileActivity, int action) {
        this.action = action;
        this.activity = profileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        ProfileActivity profileActivity = this.activity;
        switch (action) {
            case 0: {
                int state = ProfileActivity.state;
                Intent intent = new Intent(profileActivity, BankDetailsActivity.class);
                ProfileResponse.ProfileData profileData = profileActivity.profileData;
                // Values are copied one by one, so a null field still adds its key, with a null
                // value.
                if (profileData != null) {
                    intent.putExtra("ac_holder_name", profileData.acHolderName);
                    intent.putExtra("account_no", profileActivity.profileData.accountNo);
                    intent.putExtra("ifsc_code", profileActivity.profileData.ifscCode);
                    intent.putExtra("bank_name", profileActivity.profileData.bankName);
                    intent.putExtra("branch_name", profileActivity.profileData.branchName);
                }
                // The screen is started whether or not profile data has loaded.
                profileActivity.startActivity(intent);
                return;
            }
            case 1: {
                int state = ProfileActivity.state;
                profileActivity.startActivity(new Intent(profileActivity, ChangePasswordActivity.class));
                return;
            }
            case 2: {
                int state = ProfileActivity.state;
                profileActivity.logout();
                return;
            }
            default: {
                int state = ProfileActivity.state;
                // Any code other than 0, 1 or 2 ends here, including negative codes.
                Intent intent = new Intent(profileActivity, UpiDetailsActivity.class);
                ProfileResponse.ProfileData profileData = profileActivity.profileData;
                // Only the three payment numbers are passed; the bank fields are not sent to this
                // screen.
                if (profileData != null) {
                    intent.putExtra("paytm_no", profileData.paytmNo);
                    intent.putExtra("google_pay_no", profileActivity.profileData.googlePayNo);
                    intent.putExtra("phone_pay_no", profileActivity.profileData.phonePayNo);
                }
                profileActivity.startActivity(intent);
                return;
            }
        }
    }
}
